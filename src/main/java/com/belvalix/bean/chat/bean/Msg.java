package com.belvalix.bean.chat.bean;

public class Msg {
}
