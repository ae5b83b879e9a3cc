/*
 * Sums the count of every product in the cart. A null list gives 0; for example, counts of 2 and 3
 * give 5.
 */
package app.util;

import com.zallano.mobile.bean.ProductInfo;

import java.util.List;

public class CartCountUtils {

    // 购物车商品总数
    public static int getTotalCount(List<ProductInfo> cartList) {
        int total = 0;
        if (cartList != null) {
            for (ProductInfo product : cartList) {
                total += product.getCount();
            }
        }
        return total;
    }
}
