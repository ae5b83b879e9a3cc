/*
 * Opens the product detail screen for an intent that carries the product id under "id", copying it
 * into "pid" before the parent's onCreate reads it.
 */
package com.zallano.mobile.activity.mall;

import android.os.Bundle;

/**
 * 购物车中商品的信息：extra id 为商品 pid，即商品详情页
 */
public class ProductInfoActivity extends ProductDetailActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("pid", getIntent().getIntExtra("id", 0));
        super.onCreate(savedInstanceState);
    }
}
