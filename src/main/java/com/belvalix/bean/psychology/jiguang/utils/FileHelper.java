package com.belvalix.bean.psychology.jiguang.utils;

/** The counsellor chat's file helper: the same as the app's. */
public class FileHelper extends com.belvalix.bean.utils.FileHelper {
}
