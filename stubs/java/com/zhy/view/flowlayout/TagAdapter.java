// Stand-in for the zhy FlowLayout library (com.zhy.view.flowlayout): the tags a TagFlowLayout shows and
// the view of each.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {

    final List<T> tags;

    public TagAdapter(T[] datas) {
        tags = Arrays.asList(datas);
    }

    public int getCount() {
        return tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
