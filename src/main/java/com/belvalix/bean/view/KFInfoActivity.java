/*
 * Shows a contact screen with a head image loaded through Glide and a telephone number, and reacts
 * to taps on the number, the head image and a chat icon. onCreate sets the layout, binds the
 * fields with ButterKnife and starts the image load. onViewClicked then either opens the dialer
 * with the displayed number, or opens IMChatActivity with a fixed nickname, head URL, username and
 * cId as extras. The bound fields stay null until ButterKnife.bind has run.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.im.view.IMChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class KFInfoActivity extends MyBaseActivity {


    /**
     * Read at tap time, so whatever text the layout gives this view is what reaches the dialer.
     */
    @BindView(R.id.kf_info_tv_telephone_number)
    TextView tvTelephoneNumber;
    @BindView(R.id.kf_info_img_head)
    CircleImageView imgKfHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_kf_info);
        // Must follow setBaseContentView so the bound ids already exist; it also attaches
        // onViewClicked to the three clickable views.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.title_customer_service));

        // Error and placeholder use the same drawable, so the head looks alike while loading,
        // after a failure and before any load.
        RequestOptions options1 =
                new RequestOptions()
                        //请求出现错误时显示的图片，这里换成和默认显示一样的图片
                        .error(R.mipmap.icon_kf_head)
                        .placeholder(R.mipmap.icon_kf_head);

        // Glide.with(this) ties the request to this activity's lifecycle, so the load stops when
        // the activity is destroyed.
        Glide.with(this)
                .applyDefaultRequestOptions(options1)
                //头像图片连接地址
                .load("http://db.example/tp5/public/uploads/20210805/16c2a592721c7d77dd0580c634d29943.jpg")
                .into(imgKfHead);
    }


    @OnClick({R.id.kf_info_tv_telephone_number,R.id.kf_info_img_head,R.id.kf_info_img_chat})
    public void onViewClicked(View v) {
        // The head image and the chat icon fall through to one case, so both open the same chat.
        switch (v.getId()) {
            case R.id.kf_info_tv_telephone_number:
                // trim removes surrounding spaces before the text is appended to the tel: URI.
                callPhone(tvTelephoneNumber.getText().toString().trim());
                break;
            case R.id.kf_info_img_head:
            case R.id.kf_info_img_chat:
                //调转和对方聊天界面
                Intent intent = new Intent(this, IMChatActivity.class);
                intent.putExtra("nickname", "客服");
                intent.putExtra("head", "http://db.example/tp5/public/uploads/20210805/16c2a592721c7d77dd0580c634d29943.jpg");
                intent.putExtra("username", "13912345678");
                // Put as an int, so the receiver has to read cId with getIntExtra.
                intent.putExtra("cId", 30020657);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is involved.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + number));
        //启动
        startActivity(phoneIntent);
    }
}
