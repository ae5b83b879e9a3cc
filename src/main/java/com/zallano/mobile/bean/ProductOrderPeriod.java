package com.zallano.mobile.bean;

/**
 * Holds one record of a period within an order. It links oid, pid, uid and period_id with a
 * quantity, a period_order, a delivery date and a delivery status. Every field is an int, so a
 * field that was never set reads 0. A caller cannot tell an unset value from a real 0 using this
 * class.
 */
public class ProductOrderPeriod {

	/**
	 * Stored as a plain int with no unit or format defined in this class. Any conversion to a date
	 * is up to the caller.
	 */
	public int deliver_date;
	/**
	 * Kept as an int rather than a boolean, so callers compare it against numbers. The class does
	 * not limit which numbers are allowed.
	 */
	public int is_deliver;
	public int oid;
	public int op_did;
	public int period_id;
	public int period_order;
	public int pid;
	public int quantity;
	public int uid;

	public int getDeliver_date() {
		return deliver_date;
	}

	public int getIs_deliver() {
		return is_deliver;
	}

	public int getOid() {
		return oid;
	}

	public int getOp_did() {
		return op_did;
	}

	public int getPeriod_id() {
		return period_id;
	}

	public int getPeriod_order() {
		return period_order;
	}

	public int getPid() {
		return pid;
	}

	public int getQuantity() {
		return quantity;
	}

	public int getUid() {
		return uid;
	}

	public void setDeliver_date(int deliver_date) {
		this.deliver_date = deliver_date;
	}

	public void setIs_deliver(int is_deliver) {
		this.is_deliver = is_deliver;
	}

	public void setOid(int oid) {
		this.oid = oid;
	}

	public void setOp_did(int op_did) {
		this.op_did = op_did;
	}

	public void setPeriod_id(int period_id) {
		this.period_id = period_id;
	}

	public void setPeriod_order(int period_order) {
		this.period_order = period_order;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
