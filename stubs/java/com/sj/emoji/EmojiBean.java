// Stand-in for the emoji library's EmojiBean: one emoji of the emoticon keyboard, as text.
package com.sj.emoji;

public class EmojiBean {
    public String emoji;
}
