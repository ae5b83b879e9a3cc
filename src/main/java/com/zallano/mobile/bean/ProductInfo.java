package com.zallano.mobile.bean;

/**
 * Holds a product's catalogue data along with the buyer's current choices: option, colour,
 * quantity and whether the item is ticked. Most accessors only read or write their field.
 * getOptionSelect is different: it writes a default back into its field. getId is an alias for
 * pid. New instances start with cart_select true and every other number at 0.
 */
public class ProductInfo {

	public int attach_id;
	public int brand_id;
	public String carousel_image;
	
	public int colorIdSelect;//商品选择的属性颜色
	
	public int count;//购买数量
	public String cover_image;
	public String name;
	
	public int optionIdSelect;//商品选择的属性ID
	public String optionSelect;//商品选择的属性
	
	public int period_id;
	public int pid;
	public double price;
	public double price_member;
	public String recommend_desc;
	public int sell_num;
	public int status;
	public int stock;
	public int type;
	public int weight;
	/**
	 * Starts as true, so each new instance counts as selected until setCart_select(false) is
	 * called.
	 */
	public boolean cart_select = true;

	public int getAttach_id() {
		return attach_id;
	}

	public int getBrand_id() {
		return brand_id;
	}

	public String getCarousel_image() {
		return carousel_image;
	}
	
	public int getColorIdSelect() {
		return colorIdSelect;
	}
	
	public int getCount() {
		return count;
	}

	public String getCover_image() {
		return cover_image;
	}

	public String getName() {
		return name;
	}
	
	public int getOptionIdSelect() {
		return optionIdSelect;
	}
	
	/**
	 * Reading this getter changes the object. If optionSelect is null, it stores "" and then
	 * returns it. Code that reads the public field before any getter call sees null, and after the
	 * call it sees "". A later setOptionSelect(null) brings null back until the next getter call.
	 */
	public String getOptionSelect() {
		if (optionSelect == null) {
			optionSelect = "";
		}
		return optionSelect;
	}
	
	public int getPeriod_id() {
		return period_id;
	}

	public int getPid() {
		return pid;
	}

	// 购物车以商品 pid 作为 id 传给详情页
	public int getId() {
		// Returns the same value as getPid, since the class has no separate id field. Changing pid
		// changes what both getters report.
		return pid;
	}

	/**
	 * Both price fields are doubles, so amounts with cents are not stored exactly. Multiplying by
	 * count can show small rounding drift, for example 3 × 0.1 gives 0.30000000000000004.
	 */
	public double getPrice() {
		return price;
	}

	public double getPrice_member() {
		return price_member;
	}

	public String getRecommend_desc() {
		return recommend_desc;
	}

	public int getSell_num() {
		return sell_num;
	}

	public int getStatus() {
		return status;
	}

	public int getStock() {
		return stock;
	}

	public int getType() {
		return type;
	}

	public int getWeight() {
		return weight;
	}

	public boolean isCart_select() {
		return cart_select;
	}

	public void setAttach_id(int attach_id) {
		this.attach_id = attach_id;
	}

	public void setBrand_id(int brand_id) {
		this.brand_id = brand_id;
	}

	public void setCarousel_image(String carousel_image) {
		this.carousel_image = carousel_image;
	}

	public void setCart_select(boolean cart_select) {
		this.cart_select = cart_select;
	}
	
	public void setColorIdSelect(int colorIdSelect) {
		this.colorIdSelect = colorIdSelect;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptionIdSelect(int optionIdSelect) {
		this.optionIdSelect = optionIdSelect;
	}

	public void setOptionSelect(String optionSelect) {
		this.optionSelect = optionSelect;
	}

	public void setPeriod_id(int period_id) {
		this.period_id = period_id;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setPrice_member(double price_member) {
		this.price_member = price_member;
	}

	public void setRecommend_desc(String recommend_desc) {
		this.recommend_desc = recommend_desc;
	}

	public void setSell_num(int sell_num) {
		this.sell_num = sell_num;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setStock(int stock) {
		this.stock = stock;
	}
	
	public void setType(int type) {
		this.type = type;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}
}
