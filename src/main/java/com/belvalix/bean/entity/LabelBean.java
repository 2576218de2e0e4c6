/*
 * Holds the data as a plain list of strings, which is null when nothing filled it.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class LabelBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
