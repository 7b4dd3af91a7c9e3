/*
 * Runs a one-to-one chat with a hunter: a profile header card sits above the message list, and
 * three radio options propose exchanging phone numbers or WeChat IDs, or sending a BP. Choosing an
 * option opens a confirm dialog, and confirming calls exchange. exchange sends an image message
 * that carries a command attribute, then, once that succeeds, a text message with the user's own
 * detail. Command values reach provideMess through the MyLocalReceiver that init registers, and
 * provideMess opens an accept/refuse dialog answered by sendTxtMessage or, for a BP, by a
 * ProjectApi request handled in sendBpBack. init must run in onCreateView before onActivityCreated
 * fills the header, because the header is written through the holder that init creates.
 */
package com.galvidex.app.unicorn.ui.chat;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.ConversationList;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.broadcast.MyLocalReceiver;
import com.galvidex.app.unicorn.ui.unicorn.HunterDetailsActivity;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.Toaster;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.EaseChatMessageList;

import java.io.File;

public class FindHunterChatFragment extends EaseChatFragment implements MyLocalReceiver.IProvideMessage {

    /**
     * view is inflated once and kept across later onCreateView calls, so init and all its listener
     * setup run only for the first inflation of this fragment instance.
     */
    View view;

    /**
     * Holds the header card's views. init builds it from the inflated header, and
     * onActivityCreated fills it from whichever profile object the source value selects.
     */
    static class ViewHolder {
        @Bind(R.id.txt_institution)
        TextView txtInstitution;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_scan_num)
        TextView txtScanNum;
        @Bind(R.id.txt_talk_num)
        TextView txtTalkNum;
        @Bind(R.id.hunter_head_icon)
        ImageView hunterHeadIcon;
        @Bind(R.id.txt_always_city)
        TextView txtAlwaysCity;
        @Bind(R.id.txt_industry1)
        TextView txtIndustry1;
        @Bind(R.id.txt_industry2)
        TextView txtIndustry2;
        @Bind(R.id.txt_industry3)
        TextView txtIndustry3;
        @Bind(R.id.focus_industry_ll)
        LinearLayout focusIndustryLl;
        @Bind(R.id.txt_stage1)
        TextView txtStage1;
        @Bind(R.id.txt_stage2)
        TextView txtStage2;
        @Bind(R.id.txt_stage3)
        TextView txtStage3;
        @Bind(R.id.invest_stage_ll)
        LinearLayout investStageLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Bind(R.id.radio_btn_exchange_tel)
    RadioButton radioBtnExchangeTel;
    @Bind(R.id.radio_btn_exchange_wx)
    RadioButton radioBtnExchangeWx;
    @Bind(R.id.radio_btn_want_bp)
    RadioButton radioBtnWantBp;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    ViewHolder holder;

    /**
     * hxUsername is both the conversation key and the recipient in every send. It stays null until
     * onActivityCreated sets it for source 1, 2 or 3.
     */
    String hxUsername;  //对方易聚号
    int pid; //项目id
    /**
     * t_uid is copied from the same profile object as hxUsername and is passed to
     * ProjectApi.sendBp when a BP request is accepted.
     */
    int t_uid;  //猎人id
    /**
     * The three plain Dialog fields hold the incoming accept/refuse dialogs that provideMess opens
     * and that sendTxtMessage or sendBpBack close. The three WayDialog fields hold the outgoing
     * confirm dialogs that the radio group opens and that exchange's callbacks close.
     */
    Dialog phoneDialog;
    Dialog phoneWayDialog;
    Dialog weixinDialog;
    Dialog weixinWayDialog;
    Dialog bpDialog;
    Dialog bpWayDialog;
    /**
     * init reads mobile and weixin once from SPUtils with "" as the default, so a value that was
     * never stored sends the bare prefix text with nothing after it.
     */
    String mobile;   //自己的电话
    String weixin;   //自己的微信

    /**
     * Values 1 and 2 mean a UserInfo was passed and 3 means a ConversationList, both under the
     * argument key "userInfo". Any other value fills nothing in the header, and a header click
     * then opens the details page without an id.
     */
    int source; //从哪个页面进来
    ConversationList conversationList;
    UserInfo userInfo;
    MyLocalReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and runs init. Later calls only rebind, because onDestroyView
        // unbinds the radio fields each time the view hierarchy is torn down.
        if (view == null) {
            view = inflater.inflate(R.layout.find_hunter_fragment, container, false);
            ButterKnife.bind(this, view);
            init();
        } else {
            ButterKnife.bind(this, view);
        }

        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // The receiver only hears the action "com.bpzt.app.exchange". It is unregistered in
        // onDestroy(), which like init() runs once per fragment.
        receiver = new MyLocalReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bpzt.app.exchange");
        getActivity().registerReceiver(receiver, filter);
        // The preference keys are "mobile" and "weiXin", in exactly that case.
        mobile = (String) SPUtils.get(getContext(), "mobile", "");
        weixin = (String) SPUtils.get(getContext(), "weiXin", "");
        // The header is inflated without a parent and added to the message list's ListView, so it
        // scrolls with the messages. The holder is built from this same view, which is why the
        // header texts can be filled later.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.h_item_latest_hunter, null);
        messageList = (EaseChatMessageList) view.findViewById(R.id.message_list);
        listView = messageList.getListView();
        listView.addHeaderView(headView);
        holder = new ViewHolder(headView);
        // Each check change builds a fresh confirm dialog for the chosen option and stores it in
        // that option's WayDialog field, replacing any earlier one. A RadioGroup fires only when
        // the checked id changes, so tapping the already checked button opens nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, final int i) {
                switch (i) {
                    case R.id.radio_btn_exchange_tel:
                        phoneWayDialog = DialogUtils.exchangeWayDialog(getActivity(), "确定要交换电话?");
                        // When the activity is finishing, the dialog is not shown, but its button
                        // listeners are still attached.
                        if (!getActivity().isFinishing()) {
                            phoneWayDialog.show();
                        }
                        //确定
                        phoneWayDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // phoneValue, weixinValue and bpValue, set under the key
                                // changeKey, are the same strings that provideMess switches on, so
                                // both places must change together.
                                exchange(hxUsername, "我的电话号为" + mobile, "changeKey", "phoneValue");  //只做命令区分数据
                                phoneWayDialog.dismiss();
                            }
                        });
                        //取消
                        phoneWayDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                phoneWayDialog.dismiss();
                                // Only the phone option clears its field on cancel. exchange's
                                // callbacks skip any WayDialog field that is null.
                                phoneWayDialog = null;
                            }
                        });
                        break;
                    case R.id.radio_btn_exchange_wx:
                        weixinWayDialog = DialogUtils.exchangeWayDialog(getActivity(), "确定要交换微信?");
                        if (!getActivity().isFinishing()) {
                            weixinWayDialog.show();
                        }
                        weixinWayDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                exchange(hxUsername, "我的微信号为" + weixin, "changeKey", "weixinValue");  //只做命令区分数据
                                weixinWayDialog.dismiss();
                            }
                        });
                        weixinWayDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                weixinWayDialog.dismiss();
                            }
                        });
                        break;
                    case R.id.radio_btn_want_bp:
                        bpWayDialog = DialogUtils.exchangeWayDialog(getActivity(), "确定要发BP?");
                        if (!getActivity().isFinishing()) {
                            bpWayDialog.show();
                        }
                        bpWayDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                exchange(hxUsername, "我想发给您一份BP？", "changeKey", "bpValue");  //只做命令区分数据
                                bpWayDialog.dismiss();
                            }
                        });
                        bpWayDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bpWayDialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });
        // Opens HunterDetailsActivity with the hunter's id, taken from the same object that filled
        // the header.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                it.setClass(getActivity(), HunterDetailsActivity.class);
                // Source 1 or 2 reads userInfo.id and source 3 reads conversationList.id. For any
                // other source the bundle goes out with no "id".
                switch (source) {
                    case 1:  //猎人详情界面进入，userInfo传过来有值
                    case 2:  //我的关注界面进入
                        bundle.putInt("id", userInfo.id);
                        break;
                    case 3:  //消息界面进入
                        bundle.putInt("id", conversationList.id);
                        break;
                }
                it.putExtras(bundle);
                startActivity(it);
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments are read after super returns. chatType defaults to 1 when absent, and userId
        // becomes toChatUsername. getArguments() must not be null, and for sources 1 to 3 the
        // "userInfo" extra must hold the matching type or the cast fails.
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments();
        source = fragmentArgs.getInt("source");
        chatType = fragmentArgs.getInt("chatType", 1);// 设置聊天类型
        toChatUsername = fragmentArgs.getString("userId");// 设置聊天人username

        switch (source) {
            case 1:  //猎人详情界面进入，userInfo传过来有值
            case 2:  //我的关注界面进入
                userInfo = (UserInfo) fragmentArgs.getSerializable("userInfo");
                hxUsername = userInfo.hxusername;
                titleBar.setTitle(userInfo.realname);
                holder.txtName.setText(userInfo.realname);
                holder.txtInstitution.setText(userInfo.organization);
                // The portrait path is appended to a fixed host prefix. A null path becomes the
                // literal text "null" in the URL.
                ImageUtils.loadImg("http://app.example" + userInfo.memberportrait, holder.hunterHeadIcon);
                holder.txtAlwaysCity.setText(userInfo.city_name);
                // Appending "" turns the int counts into strings, so setText(CharSequence) is
                // called and not setText(int), which would treat the number as a resource id.
                holder.txtScanNum.setText(userInfo.focused_count + "");
                holder.txtTalkNum.setText(userInfo.talked_count + "");
                t_uid = userInfo.id;
                // Splitting on a single space: "AI Health" gives ["AI","Health"], length 2, so
                // tags one and two show those words and tag three is hidden. Two spaces in a row
                // produce an empty token that takes a tag of its own.
                String[] industry_arr = userInfo.industry_name.split(" ");
                // Only lengths 1 to 3 are handled. An empty string splits to one empty token, so
                // the first tag shows blank. Four or more names match no case and leave all three
                // tags as the layout had them.
                switch (industry_arr.length) {
                    case 1:
                        holder.txtIndustry1.setVisibility(View.VISIBLE);
                        holder.txtIndustry1.setText(industry_arr[0]);
                        holder.txtIndustry2.setVisibility(View.GONE);
                        holder.txtIndustry3.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.txtIndustry1.setVisibility(View.VISIBLE);
                        holder.txtIndustry2.setVisibility(View.VISIBLE);
                        holder.txtIndustry1.setText(industry_arr[0]);
                        holder.txtIndustry2.setText(industry_arr[1]);
                        holder.txtIndustry3.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.txtIndustry1.setVisibility(View.VISIBLE);
                        holder.txtIndustry2.setVisibility(View.VISIBLE);
                        holder.txtIndustry3.setVisibility(View.VISIBLE);
                        holder.txtIndustry1.setText(industry_arr[0]);
                        holder.txtIndustry2.setText(industry_arr[1]);
                        holder.txtIndustry3.setText(industry_arr[2]);
                        break;
                }
                // Investment stages follow the same rule: one to three space-separated names fill
                // the stage tags in order, and any other count leaves them untouched.
                String[] investage_arr = userInfo.ins_name.split(" ");
                switch (investage_arr.length) {
                    case 1:
                        holder.txtStage1.setVisibility(View.VISIBLE);
                        holder.txtStage1.setText(investage_arr[0]);
                        holder.txtStage2.setVisibility(View.GONE);
                        holder.txtStage3.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.txtStage1.setVisibility(View.VISIBLE);
                        holder.txtStage2.setVisibility(View.VISIBLE);
                        holder.txtStage1.setText(investage_arr[0]);
                        holder.txtStage2.setText(investage_arr[1]);
                        holder.txtStage3.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.txtStage1.setVisibility(View.VISIBLE);
                        holder.txtStage2.setVisibility(View.VISIBLE);
                        holder.txtStage3.setVisibility(View.VISIBLE);
                        holder.txtStage1.setText(investage_arr[0]);
                        holder.txtStage2.setText(investage_arr[1]);
                        holder.txtStage3.setText(investage_arr[2]);
                        break;
                }
                break;
            case 3:  //消息界面进入
                // For source 3 the ConversationList supplies every header field as well as
                // hxUsername and t_uid, so a header click and every send use its ids.
                conversationList = (ConversationList) fragmentArgs.getSerializable("userInfo");
                titleBar.setTitle(conversationList.realname);
                holder.txtName.setText(conversationList.realname);
                holder.txtInstitution.setText(conversationList.organization);
                ImageUtils.loadImg("http://app.example" + conversationList.memberportrait, holder.hunterHeadIcon);
                holder.txtAlwaysCity.setText(conversationList.city_name);
                holder.txtScanNum.setText(conversationList.focused_count + "");
                holder.txtTalkNum.setText(conversationList.talked_count + "");
                hxUsername = conversationList.hxusername;
                t_uid = conversationList.id;
                // Same one-to-three tag rule as for source 1 and 2, applied to the conversation's
                // industry and stage names.
                String[] in_arr = conversationList.industry_name.split(" ");
                switch (in_arr.length) {
                    case 1:
                        holder.txtIndustry1.setVisibility(View.VISIBLE);
                        holder.txtIndustry1.setText(in_arr[0]);
                        holder.txtIndustry2.setVisibility(View.GONE);
                        holder.txtIndustry3.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.txtIndustry1.setVisibility(View.VISIBLE);
                        holder.txtIndustry2.setVisibility(View.VISIBLE);
                        holder.txtIndustry1.setText(in_arr[0]);
                        holder.txtIndustry2.setText(in_arr[1]);
                        holder.txtIndustry3.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.txtIndustry1.setVisibility(View.VISIBLE);
                        holder.txtIndustry2.setVisibility(View.VISIBLE);
                        holder.txtIndustry3.setVisibility(View.VISIBLE);
                        holder.txtIndustry1.setText(in_arr[0]);
                        holder.txtIndustry2.setText(in_arr[1]);
                        holder.txtIndustry3.setText(in_arr[2]);
                        break;
                }
                String[] in_arr2 = conversationList.ins_name.split(" ");
                switch (in_arr2.length) {
                    case 1:
                        holder.txtStage1.setVisibility(View.VISIBLE);
                        holder.txtStage1.setText(in_arr2[0]);
                        holder.txtStage2.setVisibility(View.GONE);
                        holder.txtStage3.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.txtStage1.setVisibility(View.VISIBLE);
                        holder.txtStage2.setVisibility(View.VISIBLE);
                        holder.txtStage1.setText(in_arr2[0]);
                        holder.txtStage2.setText(in_arr2[1]);
                        holder.txtStage3.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.txtStage1.setVisibility(View.VISIBLE);
                        holder.txtStage2.setVisibility(View.VISIBLE);
                        holder.txtStage3.setVisibility(View.VISIBLE);
                        holder.txtStage1.setText(in_arr2[0]);
                        holder.txtStage2.setText(in_arr2[1]);
                        holder.txtStage3.setText(in_arr2[2]);
                        break;
                }
                break;
        }
    }


    /**
     * 交换
     */
    private void exchange(final String username, final String txt, String key, String value) {
        // 获取当前conversation对象
        final EMConversation conversation = EMChatManager.getInstance().getConversation(username);
        // 创建一个EMMessage
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        // The command rides on an image message built from exchange_icon.png at the external
        // storage root and sent at original size. key and value become a message attribute, while
        // txt is held back for the follow-up text to the same username.
        ImageMessageBody imgBody = new ImageMessageBody(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/exchange_icon.png"));
        imgBody.setSendOriginalImage(true);
        message.addBody(imgBody);
        message.setAttribute(key, value);//只做命令区分数据
        // 设置接收人
        message.setReceipt(username);
        // 把message加到conversation中
        conversation.addMessage(message);
        // The text message is sent only after the image send succeeds. On error only a toast of
        // the error follows.
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Once the image is delivered, its message is taken out of the local conversation
                // by id, and a single-chat text with txt is queued and sent to the same user.
                conversation.removeMessage(message.getMsgId());
                EMConversation conversationTxt = EMChatManager.getInstance().getConversation(username);
                // 创建一个EMMessage
                EMMessage messageTxt = EMMessage.createSendMessage(EMMessage.Type.TXT);
                messageTxt.setChatType(EMMessage.ChatType.Chat);
                // 设置消息body
                TextMessageBody txtBody = new TextMessageBody(txt);
                messageTxt.addBody(txtBody);
                // 设置接收人
                messageTxt.setReceipt(username);
                // 把message加到conversation中
                conversationTxt.addMessage(messageTxt);
                // Whatever this text send reports, whether success, error or a progress callback,
                // each outgoing confirm dialog that is still referenced gets dismissed.
                EMChatManager.getInstance().sendMessage(messageTxt, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        if (phoneWayDialog != null) {
                            phoneWayDialog.dismiss();
                        }
                        if (weixinWayDialog != null) {
                            weixinWayDialog.dismiss();
                        }
                        if (bpWayDialog != null) {
                            bpWayDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (phoneWayDialog != null) {
                            phoneWayDialog.dismiss();
                        }
                        if (weixinWayDialog != null) {
                            weixinWayDialog.dismiss();
                        }
                        if (bpWayDialog != null) {
                            bpWayDialog.dismiss();
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        if (phoneWayDialog != null) {
                            phoneWayDialog.dismiss();
                        }
                        if (weixinWayDialog != null) {
                            weixinWayDialog.dismiss();
                        }
                        if (bpWayDialog != null) {
                            bpWayDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(int i, final String s) {
                // The request did not go out: says so on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toaster.showToast(s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // This runs right after sendMessage returns, before any callback, so the image message
        // leaves the local conversation whatever the result. onSuccess removes the same id again.
        conversation.removeMessage(message.getMsgId());
    }


    /**
     * Sends txt to hxUsername as a single-chat text message. With yesorno equal to "no", the
     * message is removed from the local conversation once delivered. Any other value keeps it.
     * Success dismisses each incoming dialog still referenced, while an error leaves the dialog
     * open.
     */
    private void sendTxtMessage(final String txt, final String yesorno) {
        EMConversation conversationTxt = EMChatManager.getInstance().getConversation(hxUsername);
        // 创建一个EMMessage
        final EMMessage messageTxt = EMMessage.createSendMessage(EMMessage.Type.TXT);
        messageTxt.setChatType(EMMessage.ChatType.Chat);
        // 设置消息body
        TextMessageBody txtBody = new TextMessageBody(txt);
        messageTxt.addBody(txtBody);
        // 设置接收人
        messageTxt.setReceipt(hxUsername);
        // 把message加到conversation中
        conversationTxt.addMessage(messageTxt);
        // The final copy lets the anonymous callback reach the conversation when the send
        // succeeds.
        final EMConversation finalConversationTxt = conversationTxt;
        EMChatManager.getInstance().sendMessage(messageTxt, new EMCallBack() {

            @Override
            public void onSuccess() {
                if ("no".equals(yesorno)) {
                    finalConversationTxt.removeMessage(messageTxt.getMsgId());
                }
                if (phoneDialog != null) {
                    phoneDialog.dismiss();
                }
                if (weixinDialog != null) {
                    weixinDialog.dismiss();
                }
                if (bpDialog != null) {
                    bpDialog.dismiss();
                }
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    @Override
    public void provideMess(String mess) {
        // Only the three command values that exchange sets are handled, and any other string is
        // ignored. A null mess throws NullPointerException from the string switch. Each case
        // replaces that kind's stored dialog before showing it.
        switch (mess) {
            case "phoneValue":  //收到的命令值
                phoneDialog = DialogUtils.exchangeDialog(getActivity(), "我想和您交换电话");
                phoneDialog.show();
                phoneDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Accepting sends the user's own number with "yes", so the reply stays in
                        // the conversation. Refusing sends a refusal text with "no", which is
                        // removed locally once delivered.
                        sendTxtMessage("我的电话为" + mobile, "yes");
                    }
                });
                phoneDialog.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendTxtMessage("对方拒绝了您的请求", "no");
                    }
                });
                break;
            case "weixinValue":
                weixinDialog = DialogUtils.exchangeDialog(getActivity(), "我想和您交换微信");
                weixinDialog.show();
                weixinDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendTxtMessage("我的微信为" + weixin, "yes");
                    }
                });
                weixinDialog.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendTxtMessage("对方拒绝了您的请求", "no");
                    }
                });
                break;
            case "bpValue":
                bpDialog = DialogUtils.exchangeDialog(getActivity(), "我想要您一份BP");
                bpDialog.show();
                bpDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Accepting a BP request sends no text here. The API result arrives in
                        // sendBpBack, which closes the dialog and posts the notice.
                        ProjectApi.sendBp(Login.userID, pid, t_uid, sendBpBack);
                    }
                });
                bpDialog.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendTxtMessage("对方拒绝了您的请求", "no");
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the four radio fields through FindHunterChatFragment$$ViewBinder.unbind.
        // view itself is kept, so a later onCreateView reuses it without running init again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses getActivity(), so the fragment must still be attached to the activity it registered
        // the receiver on.
        getActivity().unregisterReceiver(receiver);
    }
    /**
     * Handles the request started from the BP accept button. Both outcomes dismiss the incoming BP
     * dialog. Success then sends a fixed notice through sendTextMessage, and failure toasts the
     * exception's message.
     */
    RequestBack sendBpBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            if (bpDialog != null) {
                bpDialog.dismiss();
            }
            sendTextMessage("发送BP给您,请前往个人中心查看！");

        }

        @Override
        public void onBpztException(BpztException e) {
            if (bpDialog != null) {
                bpDialog.dismiss();
            }
            Toaster.showToast(e.getMessage());

        }
    };
}
