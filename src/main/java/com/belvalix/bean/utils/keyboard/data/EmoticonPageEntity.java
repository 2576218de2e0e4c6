package com.belvalix.bean.utils.keyboard.data;

public class EmoticonPageEntity {
}
