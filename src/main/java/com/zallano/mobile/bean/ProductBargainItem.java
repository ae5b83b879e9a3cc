package com.zallano.mobile.bean;

import java.util.List;

/**
 * Groups a list of ProductBargain entries with one ProductInfo and one ProductParam. All three are
 * stored by reference, so getters return the very objects that were set, and they are null until
 * set.
 */
public class ProductBargainItem {

	/**
	 * The list is neither copied nor wrapped, so anyone who holds it can add to it or remove from
	 * it.
	 */
	public List<ProductBargain> bargain_list;
	public ProductInfo product_info;
	public ProductParam product_param;

	public List<ProductBargain> getBargain_list() {
		return bargain_list;
	}

	public ProductInfo getProduct_info() {
		return product_info;
	}

	public ProductParam getProduct_param() {
		return product_param;
	}

	public void setBargain_list(List<ProductBargain> bargain_list) {
		this.bargain_list = bargain_list;
	}

	public void setProduct_info(ProductInfo product_info) {
		this.product_info = product_info;
	}

	public void setProduct_param(ProductParam product_param) {
		this.product_param = product_param;
	}
}
