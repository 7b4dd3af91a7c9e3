/*
 * Hosts a one-to-one chat on top of the chat SDK's fragment, and adds two things: a list header
 * about the peer and their project, and a radio group for asking to swap phone numbers or WeChat
 * ids, or for requesting a BP. onCreateView and init build the views once. onActivityCreated reads
 * the arguments, fills the header and wires up the radio group. An outgoing request goes through
 * exchange() as an image message tagged with changeKey, followed by a text. provideMess handles
 * the same tag values and answers through sendTxtMessage, or through ProjectApi.sendBp and
 * receiveBpBack for a BP.
 */
package com.galvidex.app.hunter.ui.chat;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.BP;
import com.galvidex.app.bean.ConversationList;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.bean.UnicornInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.broadcast.MyLocalReceiver;
import com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity;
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
import com.easemob.easeui.widget.EaseVoiceRecorderView;

import java.io.File;

public class FindUnicornChatFragment extends EaseChatFragment implements MyLocalReceiver.IProvideMessage {

    protected Bundle fragmentArgs;
    protected String toChatUsername;
    TextView tvProjectName, tvOneWord, tvFocusNum, tvTalkNum, tvInstitution, tvPercent, tvFinance;
    View view;
    /**
     * Picks which Serializable the "userInfo" argument holds: 1 is UserInfo, 2 is UnicornInfo and
     * 3 is ConversationList. It is read in onActivityCreated and read again by the header click
     * handler.
     */
    int source;
    UserInfo userInfo;
    ProjectInfo projectInfo;
    ConversationList conversationList;
    /**
     * The project parsed from a ConversationList when source is 3. Sources 1 and 2 use projectInfo
     * or unicornInfo instead.
     */
    ProjectInfo cProjectInfo;
    UnicornInfo unicornInfo;

    protected ListView listView;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radio_btn_exchange_tel)
    RadioButton radioBtnExchangeTel;
    @Bind(R.id.radio_btn_exchange_wx)
    RadioButton radioBtnExchangeWx;
    @Bind(R.id.radio_btn_want_bp)
    RadioButton radioBtnWantBp;
    /**
     * Registered in init and unregistered in onDestroy. It is built with this fragment as its
     * IProvideMessage.
     */
    MyLocalReceiver receiver;

    ImageView headIcon;
    TextView tvInvestStage, tvUnicornName, tvPosition;

    /**
     * mobile and weixin are this user's own contact values, read from shared preferences.
     * hx2Username is the peer's chat username, used as both the conversation id and the receipt
     * for every message sent here.
     */
    String mobile, weixin, hx2Username;
    /**
     * phoneDialog, weixinDialog and bpDialog answer a request from the peer; the three *WayDialog
     * fields confirm a request this user is about to send. Each field is replaced every time its
     * dialog opens, so it holds the latest instance.
     */
    Dialog phoneDialog;
    Dialog weixinDialog;
    Dialog bpDialog;
    Dialog phoneWayDialog;
    Dialog weixinWayDialog;
    Dialog bpWayDialog;
    /**
     * The peer's user id, set in every source case and passed to ProjectApi.sendBp as the first
     * argument.
     */
    int t_uid;
    /**
     * Passed to ProjectApi.sendBp alongside t_uid. It starts at 0.
     */
    int pid = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field. A second onCreateView reuses it, so init and its
        // receiver registration run only on the first call. Binding is repeated because
        // onDestroyView unbinds the @Bind fields.
        if (view == null) {
            view = inflater.inflate(R.layout.find_unicorn_fragment, container, false);
            ButterKnife.bind(this, view);
            init();
        } else {
            ButterKnife.bind(this, view);
        }
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Must run after view is inflated, because it looks up the voice recorder and message list
     * inside it. It also has to finish before onActivityCreated, which writes into the header
     * TextViews created here.
     */
    protected void init() {

        receiver = new MyLocalReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver. The registration is made on the
        // activity, so it outlives the fragment's view.
        filter.addAction("com.bpzt.app.exchange");
        getActivity().registerReceiver(receiver,filter);

        // Both values fall back to the empty string given as the default. An unset number is then
        // sent as just the prefix text.
        mobile = (String) SPUtils.get(getContext(), "mobile", "");
        weixin = (String) SPUtils.get(getContext(), "weiXin", "");

        // Inflated with no parent because addHeaderView attaches it to the list, which lets the
        // header scroll along with the messages.
        View headview = LayoutInflater.from(getContext()).inflate(R.layout.item_latest_unicorn, null);
        tvProjectName = (TextView) headview.findViewById(R.id.txt_project_name);
        tvInstitution = (TextView) headview.findViewById(R.id.txt_unicorn_institution);
        tvOneWord = (TextView) headview.findViewById(R.id.txt_one_word);
        tvInvestStage = (TextView) headview.findViewById(R.id.txt_invest_stage);
        tvFocusNum = (TextView) headview.findViewById(R.id.txt_focus_num);
        tvTalkNum = (TextView) headview.findViewById(R.id.txt_talk_num);
        headIcon = (ImageView) headview.findViewById(R.id.unicorn_head_icon);
        tvUnicornName = (TextView) headview.findViewById(R.id.txt_unicorn_name);
        tvPosition = (TextView) headview.findViewById(R.id.txt_unicorn_position);
        tvPercent = (TextView) headview.findViewById(R.id.txt_unicorn_sell_stock_percent);
        tvFinance = (TextView) headview.findViewById(R.id.txt_unicorn_wish_finance);

        // 初始化语音消息
        voiceRecorderView = (EaseVoiceRecorderView) view.findViewById(R.id.voice_recorder);

        // 文字信息列表，用户可通过该list控制
        messageList = (EaseChatMessageList) view.findViewById(R.id.message_list);
        if (chatType != 1) {
            messageList.setShowUserNick(true);
        }
        listView = messageList.getListView();
        listView.addHeaderView(headview);
        // The id passed to the details screen depends on source. For example, source 2 sends
        // unicornInfo.id. Any other source adds no "id" extra. By the time the user can tap,
        // onActivityCreated has already set source and the matching info object.
        headview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                i.setClass(getActivity(), UnicornDetailsActivity.class);
                if (source == 1) {
                    bundle.putInt("id", projectInfo.id);
                } else if (source == 2) {
                    bundle.putInt("id", unicornInfo.id);
                } else if (source == 3) {
                    bundle.putInt("id", cProjectInfo.id);
                }
                i.putExtras(bundle);
                startActivity(i);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be present, since getInt is called on them directly. chatType
        // defaults to 1 when missing. A missing source reads as 0, which matches no case, so the
        // header stays empty and hx2Username stays null.
        fragmentArgs = getArguments();
        source = fragmentArgs.getInt("source");
        chatType = fragmentArgs.getInt("chatType", 1);
        // 会话人用户名
        toChatUsername = fragmentArgs.getString("userId");

        // Every case unpacks a nested JSON string with fastjson, reads hx2Username, and sets t_uid
        // before filling views. Inside the try, the first exception is printed and stops the
        // remaining header fields from being set. Only source 1 adds units: a stock_rate of 10
        // shows as "10%" and a finance_total of 500 as "500万". Sources 2 and 3 show the raw
        // numbers.
        switch (source) {
            case 1:
                userInfo = (UserInfo) fragmentArgs.getSerializable("userInfo");
                // project_info is itself a JSON string inside UserInfo, so it needs a second parse
                // into ProjectInfo.
                projectInfo = JSON.parseObject(userInfo.project_info, ProjectInfo.class);
                hx2Username = userInfo.hx2username;
                try {
                    t_uid = userInfo.id;
                    titleBar.setTitle(userInfo.realname);
                    tvProjectName.setText(projectInfo.name);
                    tvOneWord.setText(projectInfo.oneword);
                    tvFocusNum.setText(userInfo.focus_count + "");
                    tvTalkNum.setText(userInfo.talk_count + "");
                    tvInstitution.setText(userInfo.organization);
                    tvPercent.setText(projectInfo.stock_rate+"%");
                    tvFinance.setText(projectInfo.finance_total+"万");
                    ImageUtils.loadImgCir("http://app.sample.example" + userInfo.memberportrait, headIcon);
                    tvInvestStage.setText(userInfo.industry_name);
                    tvUnicornName.setText(userInfo.realname);
                    tvPosition.setText(userInfo.job);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                unicornInfo = (UnicornInfo) fragmentArgs.getSerializable("userInfo");
                // For this source the nesting is reversed: the UnicornInfo carries the project
                // fields, and its user_info string holds the person.
                userInfo = JSON.parseObject(unicornInfo.user_info, UserInfo.class);
                hx2Username = userInfo.hx2username;
                try {
                    t_uid = userInfo.id;
                    titleBar.setTitle(userInfo.realname);
                    tvProjectName.setText(unicornInfo.name);
                    tvOneWord.setText(unicornInfo.oneword);
                    tvFocusNum.setText(unicornInfo.focus_count + "");
                    tvTalkNum.setText(unicornInfo.talk_count + "");
                    tvPercent.setText(unicornInfo.stock_rate+"");
                    tvFinance.setText(unicornInfo.finance_total+"");
                    tvInstitution.setText(userInfo.organization);
                    ImageUtils.loadImgCir("http://app.sample.example" + userInfo.memberportrait, headIcon);
                    tvInvestStage.setText(userInfo.industry_name);
                    tvUnicornName.setText(userInfo.realname);
                    tvPosition.setText(userInfo.job);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                conversationList = (ConversationList) fragmentArgs.getSerializable("userInfo");
                cProjectInfo = JSON.parseObject(conversationList.project_info, ProjectInfo.class);
                hx2Username = conversationList.hx2username;
                // Unlike cases 1 and 2, t_uid is set outside the try, so a failing view update
                // here cannot leave it unset.
                t_uid = conversationList.id;
                try {
                    titleBar.setTitle(conversationList.realname);
                    tvProjectName.setText(cProjectInfo.name);
                    tvOneWord.setText(cProjectInfo.oneword);
                    tvInstitution.setText(conversationList.organization);
                    tvFocusNum.setText(cProjectInfo.focus_count + "");
                    tvTalkNum.setText(cProjectInfo.talk_count + "");
                    tvPercent.setText(cProjectInfo.stock_rate+"");
                    tvFinance.setText(cProjectInfo.finance_total+"");
                    ImageUtils.loadImgCir("http://app.sample.example" + conversationList.memberportrait, headIcon);
                    tvInvestStage.setText(conversationList.industry_name);
                    tvUnicornName.setText(conversationList.realname);
                    tvPosition.setText(conversationList.job);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        //交换
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_btn_exchange_tel:
                         phoneWayDialog = DialogUtils.exchangeWayDialog(getActivity(), "确定要交换电话?");
                        // The dialog is shown only while the activity is alive. Its button
                        // listeners are attached either way, since the dialog object already
                        // exists.
                        if (!getActivity().isFinishing()) {
                            phoneWayDialog.show();
                        }
                        phoneWayDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm handler dismisses the dialog straight away. exchange
                                // dismisses the *WayDialog fields again later, from its send
                                // callbacks.
                                exchange(hx2Username, "我的电话为" + mobile,"changeKey","phoneValue");
                                phoneWayDialog.dismiss();
                            }
                        });
                        phoneWayDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phoneWayDialog.dismiss();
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
                            public void onClick(View v) {
                                exchange(hx2Username, "我的微信号为" + weixin,"changeKey","weixinValue");
                                weixinWayDialog.dismiss();
                            }
                        });
                        weixinWayDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                weixinWayDialog.dismiss();
                            }
                        });
                        break;
                    case R.id.radio_btn_want_bp:
                         bpWayDialog = DialogUtils.exchangeWayDialog(getActivity(), "确定要求BP?");
                        if (!getActivity().isFinishing()) {
                            bpWayDialog.show();
                        }
                        bpWayDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exchange(hx2Username,"我想要一份您的BP？","changeKey","bpValue");
                                bpWayDialog.dismiss();
                            }
                        });
                        bpWayDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bpWayDialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });

    }


    /**
     * Opens the reply dialog that matches a request value. Accepting a phone or WeChat request
     * sends this user's own value with "yes", and refusing sends a refusal text with "no". A BP
     * request is accepted through ProjectApi.sendBp instead of a text. Any other value opens
     * nothing.
     */
    @Override
    public void provideMess(String value) {

        switch (value){
            case "phoneValue":
                 phoneDialog = DialogUtils.exchangeDialog(getActivity(), "我想和您交换电话");
                 // Unlike the outgoing dialogs, these are shown without checking isFinishing.
                 phoneDialog.show();
                phoneDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendTxtMessage("我的电话为"+mobile,"yes");
                    }
                });
                phoneDialog.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendTxtMessage("对方拒绝了您的请求","no");
                    }
                });
                break;
            case "weixinValue":
                 weixinDialog = DialogUtils.exchangeDialog(getActivity(), "我想和您交换微信");
                 weixinDialog.show();
                weixinDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendTxtMessage("我的微信为"+weixin,"yes");
                    }
                });
                weixinDialog.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendTxtMessage("对方拒绝了您的请求","no");
                    }
                });
                break;
            case "bpValue":
                bpDialog = DialogUtils.exchangeDialog(getActivity(), "我想发给您一份BP");
                bpDialog.show();
                bpDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result arrives in receiveBpBack, which closes bpDialog and opens the
                        // returned BP link.
                        ProjectApi.sendBp(t_uid, pid, Login.userID,receiveBpBack);
                    }
                });
                bpDialog.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendTxtMessage("对方拒绝了您的请求","no");
                    }
                });
                break;
        }
    }

    /** * 发送文本消息
     *
     * @param content
     */
    private void sendTxtMessage(String content, final String yesorno) {

        /**
         * 获取当前conversation对象
         * 这个会话对象会自动帮你生成，如果是和群组聊天，groupid就是群组的id，如果是聊天，groupid就是对方的username
         */
        final EMConversation conversationTxt = EMChatManager.getInstance().getConversation(hx2Username);
        // 创建一条文本消息
        final EMMessage messageTxt = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // 设置消息body
        messageTxt.setChatType(EMMessage.ChatType.Chat);
        TextMessageBody txtBody = new TextMessageBody(content);
        messageTxt.addBody(txtBody);
        // 设置要发给谁,用户username或者群聊groupid
        messageTxt.setReceipt(hx2Username);
        // 把messgage加到conversation中
        conversationTxt.addMessage(messageTxt);
        EMChatManager.getInstance().sendMessage(messageTxt, new EMCallBack() {
            @Override
            public void onSuccess() {
                if ("no".equals(yesorno)) {
                    conversationTxt.removeMessage(messageTxt.getMsgId());
                }
                if (phoneDialog != null) {
                    phoneDialog.dismiss();
                }
                if (weixinDialog != null){
                    weixinDialog.dismiss();
                }
                if (bpDialog != null){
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


    /** * 发送信息
     *
     * @param hx2Username
     * @param txt
     */
    private void exchange(String hx2Username, final String txt, String key, String value) {

        // Copied into a final local so the anonymous callbacks below can use it. The parameter
        // shadows the field of the same name, and all callers pass that field.
        final String username = hx2Username;

            // sdk会按照这个地址加载图片
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exchange_icon.png";
        File file = new File(path);
        final EMConversation conversation = EMChatManager.getInstance().getConversation(username);
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        ImageMessageBody body = new ImageMessageBody(file);
            // 发送原图

            body.setSendOriginalImage(true);
        message.addBody(body);
        // Callers always pass "changeKey" here. The value names the kind of request and matches a
        // case in provideMess.
        message.setAttribute(key,value);
            message.setReceipt(username);

        conversation.addMessage(message);

        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                conversation.removeMessage(message.getMsgId());
                /** * 获取当前conversation对象
                 * 这个会话对象会自动帮你生成，如果是和群组聊天，groupid就是群组的id，如果是聊天，groupid就是对方的username
                 */
                final EMConversation conversationTxt = EMChatManager.getInstance().getConversation(username);
                // 创建一条文本消息
                final EMMessage messageTxt = EMMessage.createSendMessage(EMMessage.Type.TXT);
                // 设置消息body
                messageTxt.setChatType(EMMessage.ChatType.Chat);
                TextMessageBody txtBody = new TextMessageBody(txt);
                messageTxt.addBody(txtBody);
                // 设置要发给谁,用户username或者群聊groupid
                messageTxt.setReceipt(username);
                // 把messgage加到conversation中
                conversationTxt.addMessage(messageTxt);
                // The *WayDialog fields are dismissed on success, on error and on every progress
                // report alike. Whatever the outcome of the text send, no confirmation dialog is
                // left open.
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
                        if (weixinWayDialog != null){
                            weixinWayDialog.dismiss();
                        }
                        if (bpWayDialog != null){
                            bpWayDialog.dismiss();
                        }
                    }
                    @Override
                    public void onProgress(int i, String s) {
                        if (phoneWayDialog != null) {
                            phoneWayDialog.dismiss();
                        }
                        if (weixinWayDialog != null){
                            weixinWayDialog.dismiss();
                        }
                        if (bpWayDialog != null){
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
    }

    /**
     * Handles the server reply to ProjectApi.sendBp. It closes bpDialog, parses data into BP, and
     * opens bp_url with an ACTION_VIEW intent after prefixing the server address; an empty or null
     * bp_url opens nothing. A confirmation text is then sent to the peer and removed locally on
     * success, so only the peer keeps it.
     */
    RequestBack receiveBpBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            if (bpDialog != null){
                bpDialog.dismiss();
            }
            BP bp = JSON.parseObject(back.data, BP.class);
            if (!TextUtils.isEmpty(bp.bp_url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://app.sample.example" + bp.bp_url));
                startActivity(intent);
            }
            final EMConversation conversationTxt = EMChatManager.getInstance().getConversation(hx2Username);
            // 创建一条文本消息
            final EMMessage messageTxt = EMMessage.createSendMessage(EMMessage.Type.TXT);
            // 设置消息body
            messageTxt.setChatType(EMMessage.ChatType.Chat);
            TextMessageBody txtBody = new TextMessageBody("接收BP成功!");
            messageTxt.addBody(txtBody);
            // 设置要发给谁,用户username或者群聊groupid
            messageTxt.setReceipt(hx2Username);
            // 把messgage加到conversation中
            conversationTxt.addMessage(messageTxt);
            EMChatManager.getInstance().sendMessage(messageTxt, new EMCallBack() {
                @Override
                public void onSuccess() {
                    conversationTxt.removeMessage(messageTxt.getMsgId());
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
        public void onBpztException(BpztException e) { }

    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // init() registers it once per fragment, as the view is kept across onCreateView calls.
        getActivity().unregisterReceiver(receiver);
    }

}
