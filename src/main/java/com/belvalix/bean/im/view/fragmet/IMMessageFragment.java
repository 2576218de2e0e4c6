/*
 * Shows the user's conversation list from the IM backend and lets each row open a chat or, through
 * its slide menu, pin, unpin or delete the conversation. The presenter is created in initView and
 * the login token and uid are read in initData; load() needs both. load() asks the presenter for
 * the list, and returnImMessage replaces mList with the answer and refreshes the adapter.
 * Pull-to-refresh, the EventBus message event, returning from an activity and every successful
 * pin, unpin or delete all go through load(), so the list is re-read whole rather than edited in
 * place.
 */
package com.belvalix.bean.im.view.fragmet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseLazyFragment;
import com.belvalix.bean.entity.ExtremelyLikeBean;
import com.belvalix.bean.entity.IsChattingBean;
import com.belvalix.bean.im.bean.EventMiMcMessage;
import com.belvalix.bean.im.bean.IMMessageBean;
import com.belvalix.bean.im.contract.IMMessageContract;
import com.belvalix.bean.im.presenter.IMMessagePresenter;
import com.belvalix.bean.im.utils.RefreshUtils;
import com.belvalix.bean.im.utils.SlideRecyclerView;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab: the MiMC conversations the backend keeps for this user (im/message), pinned
 * ones first. A row opens the chat; sliding it shows pin / unpin and delete. A new MiMC message
 * or a pull reloads the list.
 */
public class IMMessageFragment extends BaseLazyFragment implements IMMessageContract.View {
    @BindView(R.id.im_message_rv_message)
    SlideRecyclerView imRvMessage;
    @BindView(R.id.im_message_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.im_message_ll_empty)
    LinearLayout llEmpty;

    /**
     * Backing list of the adapter; only returnImMessage changes it, clearing and refilling it from
     * the response.
     */
    private final List<IMMessageBean.DataBean> mList = new ArrayList<>();
    private IMMessagePresenter mPresenter;
    /**
     * Stays null, and uid stays 0, when no login record is stored; load() then sends no request.
     */
    private String token;
    private int uid;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_im_message;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Guarded so a repeated call does not register twice, which EventBus rejects with an
        // exception; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        imRvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        imRvMessage.setAdapter(new MessageAdapter());
        RefreshUtils.initRefresh(getActivity(), mRefreshLayout);
        // postImMessage takes no page argument, so only pull-down refresh is offered.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load());
        // load() dereferences mPresenter, so this must be set before the first load().
        mPresenter = new IMMessagePresenter(this);
    }

    @Override
    protected void initData() {
        // When no login record is stored, token stays null and load() only ends the refresh
        // animation.
        if (SpUtils.getLoginRecordLandBean(getActivity()) != null) {
            token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        }
        load();
    }

    /**
     * Single entry for every reload. With no token it still calls finishRefresh so a pull does not
     * spin forever; otherwise the answer arrives in returnImMessage.
     */
    private void load() {
        if (token == null) {
            mRefreshLayout.finishRefresh();
            return;
        }
        mPresenter.postImMessage(token, uid);
    }

    /**
     * A MiMC message arrived (UserManager posts this): the latest texts and unread counts change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMiMcMessage event) {
        // mRefreshLayout is null until ButterKnife binds the view, so events that arrive before
        // then are ignored.
        if (mRefreshLayout != null) {
            load();
        }
    }

    /**
     * Reloads for any request code and result code, including the one used when a row opens a
     * chat.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a chat: its messages are read now.
        load();
    }

    @Override
    public void returnImMessage(IMMessageBean bean) {
        // Stopped first, so the animation ends on success and on error alike.
        mRefreshLayout.finishRefresh();
        // Code 200 is success, and the list is replaced, not merged. A null bean changes nothing
        // and shows no toast; a non-200 bean keeps the old rows and shows its msg.
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            if (bean.getData() != null) {
                mList.addAll(bean.getData());
            }
            imRvMessage.getAdapter().notifyDataSetChanged();
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
        // Runs in every case, so the empty view follows whatever mList now holds; for example, an
        // error on the first load leaves it visible.
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnImDelete(BaseBean bean) {
        changed(bean);
    }

    @Override
    public void returnImTop(BaseBean bean) {
        changed(bean);
    }

    @Override
    public void returnImCancelTop(BaseBean bean) {
        changed(bean);
    }

    /**
     * Shared by delete, pin and unpin: on success it reloads the whole list instead of editing
     * mList, so order and pin state come from the server.
     */
    private void changed(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            load();
        } else if (bean != null) {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnGetContactMeSet(IsChattingBean bean) {
    }

    @Override
    public void returnContactMeSet(IsChattingBean bean) {
    }

    @Override
    public void returnSuperLikes(ExtremelyLikeBean bean) {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity());
        }
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Null or empty messages are dropped, and nothing is shown once the fragment has no activity.
     */
    @Override
    public void showToast(String msg) {
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void loginOut() {
    }

    /**
     * Unregisters together with the view, so onEvent cannot call load() on views of a destroyed
     * layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The conversation rows; the row layout's last child is the slide menu.
     */
    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
        }

        /**
         * Reads mList directly, so each row shows what returnImMessage last stored.
         */
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            IMMessageBean.DataBean bean = mList.get(position);
            // Falls back to the username when the nickname is empty.
            holder.tvName.setText(TextUtils.isEmpty(bean.getNickname()) ? bean.getUsername() : bean.getNickname());
            holder.tvContent.setText(bean.getText());
            holder.tvDate.setText(bean.getTime());
            // The badge hides at 0 or below, but its text is still set; for example, unread 0
            // gives a hidden "0".
            holder.tvNumber.setVisibility(bean.getUnread() > 0 ? View.VISIBLE : View.GONE);
            holder.tvNumber.setText(String.valueOf(bean.getUnread()));
            // top == 1 marks a pinned row; the label and the click handler below both switch on
            // it, so they offer the same action.
            holder.tvTop.setText(bean.getTop() == 1 ? "取消置顶" : "置顶");
            Glide.with(holder.itemView).load(bean.getHead()).placeholder(R.mipmap.image_touxiang).into(holder.imgHead);
            // Started for a result, so onActivityResult reloads the list once the chat returns.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), IMChatActivity.class);
                intent.putExtra("username", bean.getUsername());
                intent.putExtra("nickname", bean.getNickname());
                intent.putExtra("head", bean.getHead());
                intent.putExtra("cId", bean.getCid());
                startActivityForResult(intent, 10031);
            });
            // Sends the row's server id, not its position; the answer comes back in returnImTop or
            // returnImCancelTop.
            holder.tvTop.setOnClickListener(v -> {
                if (bean.getTop() == 1) {
                    mPresenter.postImCancelTop(token, uid, bean.getId());
                } else {
                    mPresenter.postImTop(token, uid, bean.getId());
                }
            });
            // The row disappears only after returnImDelete reports success and the list is
            // reloaded.
            holder.tvDelete.setOnClickListener(v -> mPresenter.postImDelete(token, uid, bean.getId()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName, tvContent, tvDate, tvNumber, tvTop, tvDelete;
            ImageView imgHead;

            Holder(View view) {
                super(view);
                tvName = view.findViewById(R.id.conv_item_name);
                tvContent = view.findViewById(R.id.msg_item_content);
                tvDate = view.findViewById(R.id.msg_item_date);
                tvNumber = view.findViewById(R.id.new_msg_number);
                tvTop = view.findViewById(R.id.tv_roof_placement);
                tvDelete = view.findViewById(R.id.tv_delete);
                imgHead = view.findViewById(R.id.msg_item_head_icon);
                // The layout's mark-unread entry is hidden, leaving pin and delete in the slide
                // menu.
                view.findViewById(R.id.tv_mark_unread).setVisibility(View.GONE);
            }
        }
    }
}
