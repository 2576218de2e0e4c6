/*
 * Binds a chat history list to a RecyclerView, using one row layout for the logged-in user's
 * messages and another for everyone else's. The choice is made by comparing each item's uid with
 * the id in the login record that SpUtils returns. onBindViewHolder formats the timestamp, loads
 * the avatar, and shows exactly one content area for the message type: text, pic, voi, vid, html
 * or card, with any other type treated as text. Taps on avatars, photos, voice bubbles and cards
 * go to a CallBack that the host sets. Links inside html messages are routed by
 * CustomWebViewClient to that same CallBack. The field duration is shared by all rows and reset on
 * each voice bind, and lastTime is shared by the two time-visibility helpers.
 */
package com.belvalix.bean.im.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.belvalix.bean.R;
import com.belvalix.bean.common.SelectableRoundedImageView;
import com.belvalix.bean.im.bean.IMHistoryBean;
import com.belvalix.bean.im.common.TimeUtils;
import com.belvalix.bean.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

public class IMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so the host must notify the adapter after it changes
     * the list.
     */
    private List<IMHistoryBean.DataBean> mData;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    /**
     * Controls the read-receipt label on sent rows only. It is false by default, so receipts stay
     * hidden until setVip(true) is called.
     */
    private boolean isVip;
    /**
     * Scratch value used by voice rows. Each voice bind resets it to 0 before parsing, so a row
     * with no usable length gets the base bubble width.
     */
    private int duration = 0;
    /**
     * The timestamp last seen by showSendTime and showReceiverTime. Starting at "0" means the
     * first message is measured against zero.
     */
    private String lastTime = "0";

    public IMChatAdapter(Context context, List<IMHistoryBean.DataBean> data) {
        mContext = context;
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        // getDensity later reaches the window manager through this field.
        mActivity = (Activity) context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mData = data;
    }

    /**
     * Affects only rows bound after the call, so the host has to refresh the list for visible rows
     * to change.
     */
    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    /**
     * Every click handler and the web client check this for null, so taps are ignored until a
     * callback is set.
     */
    public CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public static final int TYPE_RECEIVED = 0;
    public static final int TYPE_SEND = 1;

    @Override
    public int getItemViewType(int position) {
        // Reads the login record on every call. A message is "sent" only when its uid equals the
        // logged-in id; every other uid, including other users, gets TYPE_RECEIVED.
        if (mData.get(position).getUid() == SpUtils.getLoginRecordLandBean(mContext).getData().getId()) {
            return TYPE_SEND;
        }
        return TYPE_RECEIVED;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder class, which the instanceof checks in
        // onBindViewHolder rely on.
        if (viewType == TYPE_SEND) {
            View view = mLayoutInflater.inflate(R.layout.item_im_chat_send, parent, false);
            return new IMChatAdapter.ChatSendViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_im_chat_receive, parent, false);
            return new IMChatAdapter.ChatReceiveViewHolder(view);
        }
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // All fields are read up front because both branches use the same values.
        IMHistoryBean.DataBean bean = mData.get(position);
        String text = bean.getText();
        String title = bean.getTitle();
        String intro = bean.getIntro();
        String time = bean.getTime();
        String chead = bean.getChead();
        String uhead = bean.getUhead();
        String type = bean.getType();
        if (holder instanceof ChatSendViewHolder) {
            ChatSendViewHolder viewHolder = (ChatSendViewHolder) holder;
            // Runs on every bind, even when the web view stays hidden. It reapplies the settings
            // and installs a new CustomWebViewClient each time.
            initWebView(viewHolder.webContent);
            if (!TextUtils.isEmpty(time)) {
                // A 13-digit value is treated as epoch milliseconds and a 10-digit value as
                // seconds, which is multiplied by 1000. For example, a 10-character "1234567890"
                // becomes 1234567890000 ms before conversion. Any other length is shown as the raw
                // string.
                if (time.length() == 13) {
                    time = TimeUtils.utc2Local(Long.valueOf(time));
                } else if (time.length() == 10) {
                    time = TimeUtils.utc2Local(Long.valueOf(time) * 1000);
                }
            }
            viewHolder.tvSendTime.setText(time);

            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep a previous row's state.
            if (isVip) {
                viewHolder.tvReceipt.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvReceipt.setVisibility(View.GONE);
            }

            // Value 0 shows the first label and 1 shows the second. Any other value leaves
            // whatever text a recycled holder already had.
            int r_a_u = bean.getR_a_u();
            if (r_a_u == 0) {
                viewHolder.tvReceipt.setText("已读");
            } else if (r_a_u == 1) {
                viewHolder.tvReceipt.setText("未读");
            }

            // If chead matches the logged-in user's head URL, chead is loaded; otherwise uhead is.
            // Both requests use the same placeholder and error image.
            if (TextUtils.equals(chead, SpUtils.getLoginRecordLandBean(mContext).getData().getHead())) {
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.image_touxiang)
                                .placeholder(R.mipmap.image_touxiang))
                        .load(chead)
                        .into(viewHolder.ivSendAvatar);
            } else {
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.image_touxiang)
                                .placeholder(R.mipmap.image_touxiang))
                        .load(uhead)
                        .into(viewHolder.ivSendAvatar);
            }

            // Listeners are replaced on every bind, so each one captures this bind's position. The
            // RecyclerView lint annotation on the method silences the warning about capturing
            // position.
            viewHolder.ivSendAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.OnSendClick(((ChatSendViewHolder) holder).ivSendAvatar, position);
                    }
                }
            });

            viewHolder.llSendCarte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.OnSendClick(((ChatSendViewHolder) holder).llSendCarte, position);
                    }
                }
            });

            // Every branch sets the visibility of all content areas because a recycled holder may
            // still show views from a different message type.
            if (TextUtils.equals(type, "text")) {
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.flSendContent.setBackgroundResource(R.drawable.jmui_msg_send_bg);
                viewHolder.tvSendContent.setVisibility(View.VISIBLE);
                viewHolder.flSendPhoto.setVisibility(View.GONE);
                viewHolder.flSendVoice.setVisibility(View.GONE);
                viewHolder.llSendCarte.setVisibility(View.GONE);
                viewHolder.tvSendContent.setText(text);
            } else if (TextUtils.equals(type, "pic")) {
                viewHolder.webContent.setVisibility(View.GONE);
                // Background 0 removes the bubble drawable, so pictures and cards render without
                // the chat bubble frame.
                viewHolder.flSendContent.setBackgroundResource(0);
                viewHolder.tvSendContent.setVisibility(View.GONE);
                viewHolder.flSendPhoto.setVisibility(View.VISIBLE);
                viewHolder.flSendVoice.setVisibility(View.GONE);
                viewHolder.llSendCarte.setVisibility(View.GONE);
                // Sizes the image view before loading. Because fromType is the non-null "IMChat",
                // setDensity takes its first branch and makes the view a square half the screen
                // width.
                ImageView iv = setPictureScale("IMChat", text, viewHolder.imgSendPhoto);
                // GIF detection is a substring check on the URL, in all-lowercase or all-uppercase
                // only. A mixed-case ".Gif" goes to the static-image branch.
                if (text.contains(".gif") || text.contains(".GIF")) {
                    // Clearing first cancels any pending request on the recycled view, so an
                    // earlier row's image cannot arrive after this one.
                    Glide.with(mContext).clear(iv);
                    Glide.with(mContext).asGif().apply(new RequestOptions()
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image))
                            .load(text)
                            .into(iv);
                } else {
                    Glide.with(mContext).clear(iv);
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.default_image)
                                    .placeholder(R.mipmap.default_image))
                            .load(text)
                            .into(iv);
                }
                // Photo taps go to OnSendImgClick; the avatar and card use OnSendClick.
                viewHolder.imgSendPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.OnSendImgClick(((ChatSendViewHolder) holder).imgSendPhoto, position);
                        }
                    }
                });
            } else if (TextUtils.equals(type, "voi")) {
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.flSendContent.setBackgroundResource(R.drawable.jmui_msg_send_bg);
                viewHolder.tvSendContent.setVisibility(View.GONE);
                viewHolder.flSendPhoto.setVisibility(View.GONE);
                viewHolder.llSendCarte.setVisibility(View.GONE);
                viewHolder.flSendVoice.setVisibility(View.VISIBLE);
                // Resets the icon to its static frame, since a recycled holder may carry another
                // row's icon state.
                viewHolder.imgSendVoice.setImageResource(R.drawable.send_3);
                // Both the icon and its container report the tap. They pass the holder and the
                // view that was hit, so the host can act on this row's views.
                viewHolder.imgSendVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.OnSendVoiceClick((ChatSendViewHolder) holder, viewHolder.imgSendVoice, position);
                        }
                    }
                });
                viewHolder.flSendVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.OnSendVoiceClick((ChatSendViewHolder) holder, viewHolder.flSendVoice, position);
                        }
                    }
                });


                duration = 0;
                if (TextUtils.isEmpty(text)) {
                    viewHolder.tvVoiceLength.setVisibility(View.GONE);
                    viewHolder.tvVoice.setVisibility(View.GONE);
                } else {
                    // Voice text is expected to hold the length in seconds after a "#". Splitting
                    // with limit -1 keeps a trailing empty field, so "a#12" gives ["a","12"] and
                    // shows 12 plus the seconds string, while "a#" gives ["a",""] and hides the
                    // length. A non-numeric field such as "a#x" makes Integer.valueOf throw
                    // NumberFormatException.
                    if (text.contains("#")) {
                        viewHolder.tvVoiceLength.setVisibility(View.VISIBLE);
                        viewHolder.tvVoice.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(text.split("#", -1)[1])) {
                            duration = Integer.valueOf(text.split("#", -1)[1]);
                            String voiceLength = duration + mContext.getString(R.string.seconds);
                            viewHolder.tvVoiceLength.setText(voiceLength);
                        } else {
                            viewHolder.tvVoiceLength.setVisibility(View.GONE);
                            viewHolder.tvVoice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.tvVoiceLength.setVisibility(View.GONE);
                        viewHolder.tvVoice.setVisibility(View.VISIBLE);
                    }
                    viewHolder.tvVoice.setWidth(50);
                }
                // Bubble width is a quadratic in seconds, truncated to int and then scaled by
                // screen density. At 0 s it is 75.214, so 75 dp, or 150 px at density 2. At 10 s
                // it is -4 + 45.26 + 75.214 = 116.474, so 116 dp. The curve peaks near 56.6 s at
                // about 203 dp and shrinks after that.
                int width = (int) (((int) ((-0.04) * duration * duration + 4.526 * duration + 75.214)) * getDensity());
                viewHolder.tvVoice.setWidth(width);
            } else if (TextUtils.equals(type, "vid")) {
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.flSendContent.setBackgroundResource(R.drawable.jmui_msg_send_bg);
                viewHolder.tvSendContent.setVisibility(View.GONE);
                viewHolder.flSendPhoto.setVisibility(View.VISIBLE);
                viewHolder.flSendVoice.setVisibility(View.GONE);
                viewHolder.llSendCarte.setVisibility(View.GONE);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.default_image)
                                .placeholder(R.mipmap.default_image))
                        .load(text)
                        .into(viewHolder.imgSendPhoto);
                viewHolder.imgSendPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.OnSendImgClick(((ChatSendViewHolder) holder).imgSendPhoto, position);
                        }
                    }
                });
            } else if (TextUtils.equals(type, "html")) {
                viewHolder.flSendContent.setBackgroundResource(R.drawable.jmui_msg_send_bg);
                viewHolder.tvSendContent.setVisibility(View.GONE);
                viewHolder.flSendPhoto.setVisibility(View.GONE);
                viewHolder.flSendVoice.setVisibility(View.GONE);
                viewHolder.llSendCarte.setVisibility(View.GONE);
                viewHolder.webContent.setVisibility(View.VISIBLE);
                // The regex "\\n" removes newline characters from the wrapped page before it is
                // loaded.
                String data = getHtmlData(text).replaceAll("\\n", "");
                // A null base URL means relative links and images in the snippet have no origin to
                // resolve against.
                viewHolder.webContent.loadDataWithBaseURL(null, data + "", "text/html", "utf-8", null);

            } else if (TextUtils.equals(type, "card")) {
                // In a card, title and intro fill the two text lines and text is used as the URL
                // of the card image.
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.flSendContent.setBackgroundResource(0);
                viewHolder.tvSendContent.setVisibility(View.GONE);
                viewHolder.flSendPhoto.setVisibility(View.GONE);
                viewHolder.flSendVoice.setVisibility(View.GONE);
                viewHolder.llSendCarte.setVisibility(View.VISIBLE);
                viewHolder.tvAspect.setText(title);
                viewHolder.tvDescribe.setText(intro);
                Glide.with(mContext).clear(viewHolder.imgSendCarte);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.default_image)
                                .placeholder(R.mipmap.default_image))
                        .load(text)
                        .into(viewHolder.imgSendCarte);
            } else {
                // Unknown types fall back to showing text as plain text in a bubble.
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.flSendContent.setBackgroundResource(R.drawable.jmui_msg_send_bg);
                viewHolder.tvSendContent.setVisibility(View.VISIBLE);
                viewHolder.flSendPhoto.setVisibility(View.GONE);
                viewHolder.flSendVoice.setVisibility(View.GONE);
                viewHolder.llSendCarte.setVisibility(View.GONE);
                viewHolder.tvSendContent.setText(text);
            }

        }
        // This is a separate if rather than else-if. A holder is only ever one of the two classes,
        // so exactly one branch runs.
        if (holder instanceof ChatReceiveViewHolder) {

            ChatReceiveViewHolder viewHolder = (ChatReceiveViewHolder) holder;
            // Same per-bind web view setup as on the sent side.
            initWebView(viewHolder.webContent);

            if (!TextUtils.isEmpty(time)) {
                if (time.length() == 13) {
                    time = TimeUtils.utc2Local(Long.valueOf(time));
                } else if (time.length() == 10) {
                    time = TimeUtils.utc2Local(Long.valueOf(time) * 1000);
                }
            }
            viewHolder.tvReceiveTime.setText(time);
            // The test is the reverse of the sent side: if uhead matches the logged-in head, chead
            // is loaded; otherwise uhead is.
            if (TextUtils.equals(uhead, SpUtils.getLoginRecordLandBean(mContext).getData().getHead())) {
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.image_touxiang)
                                .placeholder(R.mipmap.image_touxiang))
                        .load(chead)
                        .into(viewHolder.ivReceiveAvatar);
            } else {
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.image_touxiang)
                                .placeholder(R.mipmap.image_touxiang))
                        .load(uhead)
                        .into(viewHolder.ivReceiveAvatar);
            }

            // Avatar and card taps both go to OnReceiveClick and are told apart by the view
            // argument.
            viewHolder.ivReceiveAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.OnReceiveClick(((ChatReceiveViewHolder) holder).ivReceiveAvatar, position);
                    }
                }
            });
            viewHolder.llReceiveCarte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.OnReceiveClick(((ChatReceiveViewHolder) holder).llReceiveCarte, position);
                    }
                }
            });


            // Received rows have no receipt label. Otherwise the type branches mirror the sent
            // side with the receive bubble drawable.
            if (TextUtils.equals(type, "text")) {
                viewHolder.flReceiveContent.setBackgroundResource(R.drawable.jmui_msg_receive_bg);
                viewHolder.tvReceiveContent.setVisibility(View.VISIBLE);
                viewHolder.flReceivePhoto.setVisibility(View.GONE);
                viewHolder.flReceiveVoice.setVisibility(View.GONE);
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.llReceiveCarte.setVisibility(View.GONE);
                viewHolder.tvReceiveContent.setText(text);
            } else if (TextUtils.equals(type, "pic")) {
                viewHolder.flReceiveContent.setBackgroundResource(0);
                viewHolder.tvReceiveContent.setVisibility(View.GONE);
                viewHolder.flReceivePhoto.setVisibility(View.VISIBLE);
                viewHolder.flReceiveVoice.setVisibility(View.GONE);
                viewHolder.llReceiveCarte.setVisibility(View.GONE);
                viewHolder.webContent.setVisibility(View.GONE);


                // Same half-screen square sizing as sent pictures, because the non-null fromType
                // decides the size in setDensity.
                ImageView iv = setPictureScale("IMChat", text, viewHolder.imgReceivePhoto);
                if (text.contains(".gif") || text.contains(".GIF")) {
                    Glide.with(mContext).clear(iv);
                    Glide.with(mContext)
                            .asGif()
                            .apply(new RequestOptions()
                                    .error(R.mipmap.default_image)
                                    .placeholder(R.mipmap.default_image))
                            .load(text)
                            .into(iv);
                } else {
                    Glide.with(mContext).clear(iv);
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.default_image)
                                    .placeholder(R.mipmap.default_image))
                            .load(text)
                            .into(iv);
                }
                viewHolder.imgReceivePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.OnReceiveImgClick(((ChatReceiveViewHolder) holder).imgReceivePhoto, position);
                        }
                    }
                });

            } else if (TextUtils.equals(type, "voi")) {
                viewHolder.flReceiveContent.setBackgroundResource(R.drawable.jmui_msg_receive_bg);
                viewHolder.tvReceiveContent.setVisibility(View.GONE);
                viewHolder.flReceivePhoto.setVisibility(View.GONE);
                viewHolder.flReceiveVoice.setVisibility(View.VISIBLE);
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.llReceiveCarte.setVisibility(View.GONE);
                // Resets the voice icon to its static frame on every bind of a recycled holder.
                viewHolder.imgReceiveVoice.setImageResource(R.drawable.jmui_receive_3);
                viewHolder.imgReceiveVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.OnReceiveVoiceClick((ChatReceiveViewHolder) holder, viewHolder.imgReceiveVoice, position);
                        }
                    }
                });
                viewHolder.flReceiveVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.OnReceiveVoiceClick((ChatReceiveViewHolder) holder, viewHolder.flReceiveVoice, position);
                        }
                    }
                });
                // Parses the length the same way as the sent side but only toggles the length
                // label, leaving tvVoice visible at its layout state.
                duration = 0;
                if (TextUtils.isEmpty(text)) {
                    viewHolder.tvVoiceLength.setVisibility(View.GONE);
                } else {
                    if (text.contains("#")) {
                        viewHolder.tvVoiceLength.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(text.split("#", -1)[1])) {
                            duration = Integer.valueOf(text.split("#", -1)[1]);
                            String voiceLength = duration + mContext.getString(R.string.seconds);
                            viewHolder.tvVoiceLength.setText(voiceLength);
                        } else {
                            viewHolder.tvVoiceLength.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.tvVoiceLength.setVisibility(View.GONE);
                    }
                }
                // Same density-scaled quadratic as the sent side. With duration 0 it gives the
                // base width of 75 dp.
                int width = (int) (((int) ((-0.04) * duration * duration + 4.526 * duration + 75.214)) * getDensity());
                viewHolder.tvVoice.setWidth(width);
            } else if (TextUtils.equals(type, "vid")) {
                viewHolder.flReceiveContent.setBackgroundResource(R.drawable.jmui_msg_receive_bg);
                viewHolder.tvReceiveContent.setVisibility(View.GONE);
                viewHolder.flReceivePhoto.setVisibility(View.VISIBLE);
                viewHolder.flReceiveVoice.setVisibility(View.GONE);
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.llReceiveCarte.setVisibility(View.GONE);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.default_image)
                                .placeholder(R.mipmap.default_image))
                        .load(text)
                        .into(viewHolder.imgReceivePhoto);

                viewHolder.imgReceivePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.OnReceiveImgClick(((ChatReceiveViewHolder) holder).imgReceivePhoto, position);
                        }
                    }
                });
            } else if (TextUtils.equals(type, "html")) {
                viewHolder.flReceiveContent.setBackgroundResource(R.drawable.jmui_msg_receive_bg);
                viewHolder.tvReceiveContent.setVisibility(View.GONE);
                viewHolder.flReceivePhoto.setVisibility(View.GONE);
                viewHolder.flReceiveVoice.setVisibility(View.GONE);
                viewHolder.webContent.setVisibility(View.VISIBLE);
                viewHolder.llReceiveCarte.setVisibility(View.GONE);
                // Uses the same HTML wrapping and newline removal as sent html messages.
                String data = getHtmlData(text).replaceAll("\\n", "");
                viewHolder.webContent.loadDataWithBaseURL(null, data + "", "text/html", "utf-8", null);
            } else if (TextUtils.equals(type, "card")) {
                // Card rows drop the bubble background and show only the card layout, with text
                // used again as the card image URL.
                viewHolder.flReceiveContent.setBackgroundResource(0);
                viewHolder.tvReceiveContent.setVisibility(View.GONE);
                viewHolder.flReceivePhoto.setVisibility(View.GONE);
                viewHolder.flReceiveVoice.setVisibility(View.GONE);
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.llReceiveCarte.setVisibility(View.VISIBLE);
                viewHolder.tvReceiveContent.setText(text);
                viewHolder.tvAspect.setText(title);
                viewHolder.tvDescribe.setText(intro);
                Glide.with(mContext).clear(viewHolder.imgReceiveCarte);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.default_image)
                                .placeholder(R.mipmap.default_image))
                        .load(text)
                        .into(viewHolder.imgReceiveCarte);
            } else {
                // Unknown types are shown as plain text in a receive bubble.
                viewHolder.flReceiveContent.setBackgroundResource(R.drawable.jmui_msg_receive_bg);
                viewHolder.tvReceiveContent.setVisibility(View.VISIBLE);
                viewHolder.flReceivePhoto.setVisibility(View.GONE);
                viewHolder.flReceiveVoice.setVisibility(View.GONE);
                viewHolder.webContent.setVisibility(View.GONE);
                viewHolder.llReceiveCarte.setVisibility(View.GONE);
                viewHolder.tvReceiveContent.setText(text);
            }


        }
    }

    /**
     * Caches child views of the sent layout once per holder so binding does no lookups. The fields
     * are package-private and reach the host through OnSendVoiceClick's holder argument.
     */
    public class ChatSendViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendTime, tvSendContent, tvReceipt, tvAspect, tvDescribe, tvVoice, tvVoiceLength;
        CircleImageView ivSendAvatar;
        ImageView imgSendPhoto;
        ImageView imgSendVoice;
        BridgeWebView webContent;
        FrameLayout flSendContent, flSendPhoto, flSendVoice;
        LinearLayout llSendCarte;
        SelectableRoundedImageView imgSendCarte;

        ChatSendViewHolder(View view) {
            super(view);
            webContent = view.findViewById(R.id.item_im_chat_send_web_content);
            tvSendContent = view.findViewById(R.id.item_im_chat_send_tv_content);
            tvSendTime = view.findViewById(R.id.item_im_chat_send_tv_time);
            tvReceipt = view.findViewById(R.id.item_im_chat_send_tv_receipt);
            ivSendAvatar = view.findViewById(R.id.item_im_chat_send_iv_avatar);
            imgSendPhoto = view.findViewById(R.id.item_im_chat_send_img_photo);
            imgSendVoice = view.findViewById(R.id.item_im_chat_send_img_voice);
            tvVoice = view.findViewById(R.id.item_im_chat_send_tv_voice);
            tvVoiceLength = view.findViewById(R.id.item_im_chat_send_tv_voice_length);
            flSendContent = view.findViewById(R.id.item_im_chat_send_fl_content);
            flSendPhoto = view.findViewById(R.id.item_im_chat_send_fl_photo);
            flSendVoice = view.findViewById(R.id.item_im_chat_send_fl_voice);

            llSendCarte = view.findViewById(R.id.item_im_chat_send_ll_carte);
            imgSendCarte = view.findViewById(R.id.item_im_chat_send_img_carte);
            tvAspect = view.findViewById(R.id.item_im_chat_send_tv_aspect);
            tvDescribe = view.findViewById(R.id.item_im_chat_send_tv_describe);

        }
    }

    /**
     * Caches child views of the received layout. Card and voice view names match the sent holder
     * so both bind paths read alike.
     */
    public class ChatReceiveViewHolder extends RecyclerView.ViewHolder {
        TextView tvReceiveTime, tvReceiveContent, tvDescribe, tvAspect, tvVoice, tvVoiceLength;
        CircleImageView ivReceiveAvatar;
        SelectableRoundedImageView imgReceiveCarte;
        ImageView imgReceivePhoto, imgReceiveVoice;
        BridgeWebView webContent;
        FrameLayout flReceiveContent, flReceivePhoto, flReceiveVoice;
        LinearLayout llReceiveCarte;

        /**
         * Silences the lint cast check on the findViewById results assigned to these fields.
         */
        @SuppressLint("WrongViewCast")
        ChatReceiveViewHolder(View view) {
            super(view);
            webContent = view.findViewById(R.id.item_im_chat_receive_web_content);
            tvReceiveContent = view.findViewById(R.id.item_im_chat_receive_tv_content);
            tvReceiveTime = view.findViewById(R.id.item_im_chat_receive_tv_time);
            ivReceiveAvatar = view.findViewById(R.id.item_im_chat_receive_iv_avatar);

            imgReceivePhoto = view.findViewById(R.id.item_im_chat_receive_img_photo);
            imgReceiveVoice = view.findViewById(R.id.item_im_chat_receive_img_voice);
            tvVoiceLength = view.findViewById(R.id.item_im_chat_receive_tv_voice_length);
            tvVoice = view.findViewById(R.id.item_im_chat_receive_tv_voice);

            flReceiveContent = view.findViewById(R.id.item_im_chat_receive_fl_content);
            flReceivePhoto = view.findViewById(R.id.item_im_chat_receive_fl_photo);
            flReceiveVoice = view.findViewById(R.id.item_im_chat_receive_fl_voice);

            llReceiveCarte = view.findViewById(R.id.item_im_chat_receive_ll_carte);
            imgReceiveCarte = view.findViewById(R.id.item_im_chat_receive_img_carte);
            tvAspect = view.findViewById(R.id.item_im_chat_receive_tv_aspect);
            tvDescribe = view.findViewById(R.id.item_im_chat_receive_tv_describe);

        }
    }

    /**
     * Host hooks for row taps, split by sent and received side. The voice hooks also get the
     * holder. OnKFClick's return value becomes the result of shouldOverrideUrlLoading for non-http
     * links.
     */
    public interface CallBack {
        void OnSendClick(View view, int position);

        void OnSendImgClick(View view, int position);

        void OnSendVoiceClick(ChatSendViewHolder holder, View view, int position);

        void OnReceiveClick(View view, int position);

        void OnReceiveImgClick(View view, int position);

        void OnReceiveVoiceClick(ChatReceiveViewHolder holder, View view, int position);

        boolean OnKFClick(WebView view, String url);
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so a list changed without a notify call leaves the two out
        // of step.
        return mData.size();
    }

    /**
     * Reads outWidth and outHeight from a new Options object with inJustDecodeBounds set and
     * passes them, together with fromType, to setDensity, which applies the size and returns the
     * same view.
     */
    private ImageView setPictureScale(String fromType, String picUrl, ImageView ivPicture) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        int pictureWidth = opts.outWidth;
        int pictureHeight = opts.outHeight;
        return setDensity(fromType, pictureWidth, pictureHeight, ivPicture);
    }

    /**
     * The first matching branch wins. A non-null fromType always means half the screen width for
     * both sides. Otherwise a width over 350 gives 550/250, a height over 450 keeps 300/450, a
     * side between 20 and 50 gives 200/300, and a side under 20 gives 100/150. The local named
     * height is written to layoutParams.width and width to layoutParams.height.
     */
    private ImageView setDensity(String fromType, double pictureWidth, double pictureHeight, ImageView ivPicture) {
        double height = 300;
        double width = 450;
        if (fromType != null) {
            // Integer division on the screen width, so a 1080 px screen gives 540.
            height = ScreenUtils.getScreenWidth() / 2;//屏幕宽度一半
            width = ScreenUtils.getScreenWidth() / 2;
        } else if (pictureWidth > 350) {
            height = 550;
            width = 250;
        } else if (pictureHeight > 450) {
            // tall pictures keep the default size
        } else if ((pictureWidth < 50 && pictureWidth > 20) || (pictureHeight < 50 && pictureHeight > 20)) {
            height = 200;
            width = 300;
        } else if (pictureWidth < 20 || pictureHeight < 20) {
            height = 100;
            width = 150;
        }
        ViewGroup.LayoutParams layoutParams = ivPicture.getLayoutParams();
        layoutParams.width = (int) height;
        layoutParams.height = (int) width;
        ivPicture.setLayoutParams(layoutParams);
        return ivPicture;
    }

    /**
     * Builds DisplayMetrics from the Activity's default display on every call and returns its
     * density factor, for example 2.0 or 3.0, used to turn dp-like numbers into pixels.
     */
    private float getDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }


    /**
     * Configures each row's web view for inline HTML snippets. File URLs may load, but file pages
     * cannot reach other files or origins. JavaScript is off. Wide viewport and overview mode fit
     * the content to the view, and pinch zoom works without on-screen buttons.
     */
    private void initWebView(BridgeWebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);  //上面四个本地访问相关的，需要不需要请自己衡量
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportZoom(true);   //是否可以缩放，默认true
        webSetting.setBuiltInZoomControls(true);  //是否启用内置缩放，默认false
        webSetting.setDisplayZoomControls(false); //是否显示缩放按钮

        //设置 WebView 自动适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale and goes to the network
        // only on a cache miss.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        // Mixed-content mode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setVerticalScrollBarEnabled(false);
        // A plain WebChromeClient lets the web view handle dialogs and progress events with
        // default behavior.
        mWebView.setWebChromeClient(new WebChromeClient());
        //设置webViewClient（进行一些页面监听等等）
        mWebView.setWebViewClient(new CustomWebViewClient(mWebView));
        mWebView.setBackgroundColor(mContext.getResources().getColor(R.color.white)); // 设置背景色
    }

    /**
     * Wraps a body fragment in a full page. The viewport meta sizes it to the device width, CSS
     * caps image and table widths at 100% of the view, and link underlines are removed. A trailing
     * <br> is added after the body.
     */
    private String getHtmlData(String bodyHTML) {
        //添加样式进行优化：适应屏幕
        String head = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, "
                + "initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; height:auto;}"
                + "a:link,a:visited{text-decoration:none;}"
                + "a:hover,a:active{text-decoration:none;}"
                + "</style>" +
                "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>" +
                "<body>";
        String html = head + bodyHTML + "<br> </body></html>";
        return html;
    }

    /**
     * Page start and finish only call through to BridgeWebViewClient. The link routing in
     * shouldOverrideUrlLoading is what this subclass adds.
     */
    public class CustomWebViewClient extends BridgeWebViewClient {

        public CustomWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The hit test result describes what was tapped. An empty extra or an unknown type
            // marks navigation that did not come from a tap. Those cases are only logged and do
            // not change the returned value.
            WebView.HitTestResult hit = view.getHitTestResult();
            if (TextUtils.isEmpty(hit.getExtra()) || hit.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                Log.e("重定向", "重定向: " + hit.getType() + " && EXTRA（）" + hit.getExtra() + "------");
                Log.e("重定向", "GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                Log.d("重定向", "URL: " + url);
            }
            // With a callback set, http and https links load in the same web view and return
            // false. Any other scheme is handed to OnKFClick, whose boolean decides whether the
            // web view skips the load. With no callback, false is returned and the web view
            // handles the URL itself.
            if (callBack != null) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    return callBack.OnKFClick(view, url);
                }

            }
            return false;
        }
    }

    /**
     * Shows the time label only when this message is more than 5 minutes (300000 ms) after
     * lastTime. For example, with lastTime "1000000" and time "1400000", the gap is 400000, so the
     * label shows. An equal time hides the label, and lastTime moves forward only when the value
     * differs. Non-numeric times are caught and printed, leaving visibility unchanged.
     */
    private void showSendTime(int position, ChatSendViewHolder holder) {
        try {
            String time = mData.get(position).getTime();
            if (!TextUtils.equals(lastTime, time)) {
                if (Long.valueOf(time) - Long.valueOf(lastTime) > 5 * 60 * 1000) {
                    holder.tvSendTime.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSendTime.setVisibility(View.GONE);
                }
                lastTime = time;
            } else {
                holder.tvSendTime.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as showSendTime for received rows, but without the catch, so a non-numeric time or
     * lastTime throws NumberFormatException out of this method.
     */
    private void showReceiverTime(int position, ChatReceiveViewHolder holder) {
        String time = mData.get(position).getTime();
        if (!TextUtils.equals(lastTime, time)) {
            if (Long.valueOf(time) - Long.valueOf(lastTime) > 5 * 60 * 1000) {
                holder.tvReceiveTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvReceiveTime.setVisibility(View.GONE);
            }
            lastTime = time;
        } else {
            holder.tvReceiveTime.setVisibility(View.GONE);
        }
    }

    public static File urlToFile(String path) {
        URL url;
        File file = null;
        try {
            url = new URL("file:///" + path);
            file = new File(url.toURI());
        } catch (MalformedURLException | URISyntaxException e) {
            e.printStackTrace();
        }
        return file;
    }
}
