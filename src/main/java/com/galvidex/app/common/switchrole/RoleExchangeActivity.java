/*
 * Lets the member switch between the investor role (1) and the project role (2). init loads the
 * member's two chat accounts. A click disables both buttons, shows that role's spinner and asks
 * the server to change role. When the answer's t1 or t2 flag is true, chat is logged out and then
 * logged in with that role's account. When the flag is false, CommonApi.soySauce runs first and
 * the change request is repeated. Every outcome resets the shared mnProgress and posts a runnable
 * that steps the spinner every 30 ms until it shows success or failure. The spinner's done
 * callback then opens the role's main screen or restores the buttons.
 */
package com.galvidex.app.common.switchrole;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.Type;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.widgets.exitAppDialog.CustomBaseDialog;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.api.SystemApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.view.DashSpinner;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

/**
 * 切换角色界面
 */
public class RoleExchangeActivity extends BaseActivity implements DashSpinner.OnDownloadIntimationListener {

	/**
	 * Filled by RoleExchangeActivity$$ViewBinder.bind from the layout set in init, and set back to
	 * null by its unbind.
	 */
	@Bind(R.id.img_btn_invest)
	ImageView btnInvest;
	@Bind(R.id.img_btn_project)
	ImageView btnProject;
	@Bind(R.id.progress_spinner)
	DashSpinner InvestSpinner;
	@Bind(R.id.progress_spinner2)
	DashSpinner projectSpinner;

	Context mContext;

	/**
	 * Shared by both spinners; every result path sets it to 0 before posting a runnable, and
	 * setProgress adds 0.01 per tick.
	 */
	float mnProgress = 0.0f;
	/**
	 * Created with the activity, so runnables posted here run on the main thread, where the
	 * spinners can be updated.
	 */
	Handler mHandler = new Handler();
	/**
	 * Holds the last parsed role-change answer; the investor path reads t1 and the project path
	 * reads t2.
	 */
	Type type = new Type();
	/**
	 * Stays 0 until a button is tapped, then is 1 for investor or 2 for project; setProgress and
	 * onDownloadIntimationDone choose the spinner and target screen from it.
	 */
	int currentRole = 0;
	/**
	 * The investor switch logs in with hxUsername and hxPwd, and the project switch with the hx2
	 * pair; all four stay null until userInfoBack completes.
	 */
	String hx2Username,hx2Pwd,hxUsername,hxPwd;

	@Override
	public void init() {
		setContentView(R.layout.activity_role_exchange);
		mContext = this;
		// If a role's switch is answered before this request returns, its credentials are still
		// null and the switch ends in the failure animation.
		UserApi.getUserInfo(Login.userID,userInfoBack);
	}

	@Override
	@OnClick({ R.id.img_btn_invest, R.id.img_btn_project })
	public void onClick(View view) {
		Intent intent = new Intent();

		switch (view.getId()) {
			case R.id.img_btn_invest:
				// Both buttons stay disabled until the spinner reports failure, so a second switch
				// cannot start while one runs; the listener is attached before the request so the
				// spinner's end comes back here.
				currentRole = 1;
				InvestSpinner.setVisibility(View.VISIBLE); //显现加载框
				btnInvest.setVisibility(View.INVISIBLE); //icon隐藏
				btnProject.setEnabled(false);
				btnInvest.setEnabled(false);
				InvestSpinner.setOnDownloadIntimationListener(this);
				SystemApi.changeRole(Login.userID, 1, investRoleBack);
				break;
			case R.id.img_btn_project:
				currentRole = 2;
				// With Login.type 0 or less, only currentRole changes; nothing is shown and no
				// request is sent.
				if (Login.type > 0) {
					projectSpinner.setVisibility(View.VISIBLE);
					btnProject.setVisibility(View.INVISIBLE);
					btnProject.setEnabled(false);
					btnInvest.setEnabled(false);
					projectSpinner.setOnDownloadIntimationListener(this);
					SystemApi.changeRole(Login.userID, 2, projectRoleBack);
				}
				break;
		}
	}

	private boolean isPressedBack = false;// 双击退出标志

	@Override
	public void onBackPressed() {
		CustomBaseDialog customBaseDialog = new CustomBaseDialog(mContext, RoleExchangeActivity.this);
		customBaseDialog.show();
	}

	private Handler mExitHandler = new Handler() {
		public void handleMessage(Message msg) {
			isPressedBack = false;
		}
	};
	//获取两个角色的聊天账号
	RequestBack userInfoBack = new RequestBack() {
		@Override
		public void onComplete(BpztBack back) {
			// Runs only on success; on error the four credential fields keep their earlier values.
			UserInfo userInfo = JSON.parseObject(back.data, UserInfo.class);
			hx2Username = userInfo.hx2username;
			hx2Pwd = userInfo.hx2password;
			hxUsername = userInfo.hxusername;
			hxPwd = userInfo.hxpassword;
		}

		@Override
		public void onBpztException(BpztException e) {
		}
	};
	//项目正角色验证回调
	RequestBack projectRoleBack = new RequestBack() {
		@Override
		public void onComplete(BpztBack back) {
			// If t2 is false, none of the chat steps below run, and the member goes through
			// CommonApi.soySauce for role 2 instead.
			type = JSON.parseObject(back.data, Type.class);
				if (type.t2 == true){
					Login.type = type.type;

					// Login is started right after logout is requested, not from the logout
					// callback.
					EMChatManager.getInstance().logout(true, new EMCallBack() {
						@Override
						public void onSuccess() {
							Log.i("login", "退出登录ok");
						}

						@Override
						public void onError(int i, String s) {
						}

						@Override
						public void onProgress(int i, String s) {

						}
					});

					// If either credential is still empty, no login is attempted and the failure
					// animation runs.
					if (!TextUtils.isEmpty(hx2Username) && !TextUtils.isEmpty(hx2Pwd)) {
						EMChatManager.getInstance().login(hx2Username, hx2Pwd, new EMCallBack() {

							public void onSuccess() {
								// The chat callback hands its work to runOnUiThread so the spinner
								// and mHandler are used on the UI thread.
								runOnUiThread(new Runnable() {
									public void run() {
										EMGroupManager.getInstance().loadAllGroups();
										EMChatManager.getInstance().loadAllConversations();
										EMGroupManager.getInstance().loadAllGroups();
										// The spinner and mnProgress are reset before the loop, so
										// the animation always starts from zero.
										projectSpinner.resetValues();
										mnProgress = 0;
										mHandler.post(projectRunnableSuccess);
									}
								});
							}

							public void onProgress(int progress, String status) {

							}

							public void onError(int code, String message) {
								Log.d("main", "登录聊天服务器失败！");
								runOnUiThread(new Runnable() {
									public void run() {
										projectSpinner.resetValues();
										mnProgress = 0;
										mHandler.post(projectRunnableFailure);
									}
								});
							}
						});
					} else {
						projectSpinner.resetValues();
						mnProgress = 0;
						mHandler.post(projectRunnableFailure);
					}
				} else{
					CommonApi.soySauce(Login.userID,2,regProjectRoleBack);
				}
		}

		@Override
		public void onBpztException(BpztException e) {
			// A failed role-change request goes straight to the failure animation and does not
			// touch chat.
			projectSpinner.resetValues();
			mnProgress = 0;
			mHandler.post(projectRunnableFailure);
		}
	};
	//投资人正角色验证回调
	RequestBack investRoleBack = new RequestBack() {
		@Override
		public void onComplete(BpztBack back) {
			type = JSON.parseObject(back.data, Type.class);
			if (type.t1 == true){
				Login.type = type.type;

				EMChatManager.getInstance().logout(true, new EMCallBack() {
					@Override
					public void onSuccess() {
						Log.i("login", "退出登录ok");
					}

					@Override
					public void onError(int i, String s) {
					}

					@Override
					public void onProgress(int i, String s) {

					}
				});

				// If either credential is null or empty, no chat login is tried and the failure
				// animation runs.
				if (!TextUtils.isEmpty(hxUsername) && !TextUtils.isEmpty(hxPwd)) {
				EMChatManager.getInstance().login(hxUsername, hxPwd, new EMCallBack() {

					public void onSuccess() {
						runOnUiThread(new Runnable() {
							public void run() {
								EMGroupManager.getInstance().loadAllGroups();
								EMChatManager.getInstance().loadAllConversations();
								EMGroupManager.getInstance().loadAllGroups();
								InvestSpinner.resetValues();
								mnProgress = 0;
								mHandler.post(investRunnableSuccess);
							}
						});
					}

					public void onProgress(int progress, String status) {

					}

					public void onError(int code, String message) {
						Log.d("main", "登录聊天服务器失败！");
						runOnUiThread(new Runnable() {
							public void run() {
								InvestSpinner.resetValues();
								mnProgress = 0;
								mHandler.post(investRunnableFailure);
							}
						});
					}
				});
				} else {
					InvestSpinner.resetValues();
					mnProgress = 0;
					mHandler.post(investRunnableFailure);
				}
			}else {
				// On success, regInvestRoleBack repeats changeRole with role 1, which lands back
				// in this callback.
				CommonApi.soySauce(Login.userID,1,regInvestRoleBack);
			}
		}

		@Override
		public void onBpztException(BpztException e) {
			InvestSpinner.resetValues();
			mnProgress = 0;
			mHandler.post(investRunnableFailure);
		}
	};
	//投资人角色注册回调
	RequestBack regInvestRoleBack = new RequestBack() {
		@Override
		public void onComplete(BpztBack back) {
			// The answer carries the new role's chat account; the role is now held, so the switch
			// is asked again and runs as for a role the member already had.
			userInfoBack.onComplete(back);
			SystemApi.changeRole(Login.userID, 1, investRoleBack);
		}

		@Override
		public void onBpztException(BpztException e) {
			// Registration failure uses its own loop, which ends at showFailure like the other
			// failure loops.
			InvestSpinner.resetValues();
			mnProgress = 0;
			mHandler.post(investRegRunnableFailure);
		}
	};
	//项目角色注册回调
	RequestBack regProjectRoleBack = new RequestBack() {
		@Override
		public void onComplete(BpztBack back) {
			// The answer carries the new role's chat account; the role is now held, so the switch
			// is asked again and runs as for a role the member already had.
			userInfoBack.onComplete(back);
			SystemApi.changeRole(Login.userID, 2, projectRoleBack);
		}

		@Override
		public void onBpztException(BpztException e) {
			projectSpinner.resetValues();
			mnProgress = 0;
			mHandler.post(projectRegRunnableFailure);
		}
	};

	// 投资人
	// 尝试请求接口成功后，100%的进度
	Runnable investRunnableSuccess = new Runnable() {

		public void run() {
			// we use the post() method on the UI thread
			setProgress();
			// Worked example: mnProgress starts at 0 and gains 0.01 every 30 ms, so the loop ends
			// once it passes 1.0, after about 101 ticks or 3 s, and then calls showSuccess.
			if (mnProgress <= 1.0) {
				mHandler.postDelayed(this, 30); // 30ms 重复一次
			} else {
				InvestSpinner.showSuccess();
			}
		}
	};
	// 尝试 请求接口失败后，的进度
	Runnable investRunnableFailure = new Runnable() {

		public void run() {
			// we use the post() method on the UI thread
			setProgress();
			// Failure only fills half the spinner: the loop ends once mnProgress passes 0.5, after
			// about 51 ticks or 1.5 s, and then calls showFailure.
			if (mnProgress <= 0.5) {
				mHandler.postDelayed(this, 30); // 30ms 重复一次
			} else {
				InvestSpinner.showFailure();
			}
		}
	};
	//调用注册接口成功后，100%的进度
	Runnable investRegRunnableSuccess = new Runnable() {

		public void run() {
			setProgress();
			// Same 1.0 limit and 30 ms step as investRunnableSuccess.
			if (mnProgress <= 1.0) {
				mHandler.postDelayed(this, 30); // 30ms 进度重复一次
			} else {
				InvestSpinner.showSuccess();
			}
		}
	};
	// 调用接口失败后的进度
	Runnable investRegRunnableFailure = new Runnable() {

		public void run() {
			setProgress();
			// Same 0.5 limit as investRunnableFailure; it only runs after the investor
			// registration fails.
			if (mnProgress <= 0.5) {
				mHandler.postDelayed(this, 30); // 30ms 重复一次
			} else {
				InvestSpinner.showFailure();
			}
		}
	};

	//项目调用注册接口
	//调用接口成功后，100%的进度
	Runnable projectRegRunnableSuccess = new Runnable() {

		public void run() {
			setProgress();
			// Same 1.0 limit and 30 ms step as the other success loops, but it draws on
			// projectSpinner.
			if (mnProgress <= 1.0) {
				mHandler.postDelayed(this, 30); // 30ms 进度重复一次
			} else {
				projectSpinner.showSuccess();
			}
		}
	};
	// 调用接口失败后的进度
	Runnable projectRegRunnableFailure = new Runnable() {

		public void run() {
			setProgress();
			// Runs after the project registration fails; it stops past 0.5 and shows failure on
			// projectSpinner.
			if (mnProgress <= 0.5) {
				mHandler.postDelayed(this, 30); // 30ms 重复一次
			} else {
				projectSpinner.showFailure();
			}
		}
	};

	// 项目
	// 尝试请求成功后的，100%进度
	Runnable projectRunnableSuccess = new Runnable() {

		public void run() {
			// we use the post() method on the UI thread
			setProgress();
			// Reached after a successful project chat login; it ends at showSuccess, and the
			// spinner then calls onDownloadIntimationDone.
			if (mnProgress <= 1.0) {
				mHandler.postDelayed(this, 30); // 30ms 重复一次
			} else {
				projectSpinner.showSuccess();
			}
		}
	};
	//尝试登录失败后的进度
	Runnable projectRunnableFailure = new Runnable() {

		public void run() {
			// we use the post() method on the UI thread
			setProgress();
			// Serves a failed change request, a failed chat login and missing credentials for the
			// project role alike.
			if (mnProgress <= 0.5) {
				mHandler.postDelayed(this, 30); // 30ms 重复一次
			} else {
				projectSpinner.showFailure();
			}
		}
	};

	/**
	 * Adds 0.01 and sends the value to the spinner chosen by currentRole; when currentRole is 0,
	 * the value still grows but no spinner is drawn.
	 */
	private void setProgress() {
		mnProgress += 0.01;

		if (currentRole == 1) {
			InvestSpinner.setProgress(mnProgress);
		} else if (currentRole == 2) {
			projectSpinner.setProgress(mnProgress);
		}
	}

	/**
	 * Runs when the spinner finishes its success or failure animation. On success it opens the
	 * main screen for the chosen role and closes this one. On failure it shows a toast and
	 * restores the role buttons.
	 */
	@Override
	public void onDownloadIntimationDone(DashSpinner.DASH_MODE dashMode) {
		switch (dashMode) {
			case SUCCESS:
				if (currentRole == 1) {
					// 投资人
				Intent it = new Intent();
				it.setClass(RoleExchangeActivity.this, hMainActivity.class);
				// The role extra is "h" for the investor screen and "u" for the project screen
				// below.
				it.putExtra("role", "h");
				startActivity(it);
					InvestSpinner.setVisibility(View.GONE);
					// finish runs after the new screen is started, so Back from the main screen
					// does not come back here.
					finish();
				} else if (currentRole == 2) {
					// 项目
				Intent it2 = new Intent();
				it2.setClass(RoleExchangeActivity.this, uMainActivity.class);
				it2.putExtra("role", "u");
				startActivity(it2);
					projectSpinner.setVisibility(View.GONE);
					finish();
				}
				break;
			case FAILURE:
				Toast.makeText(RoleExchangeActivity.this, "Download Failed!", Toast.LENGTH_SHORT).show();
				// Both spinners are hidden and both buttons are enabled again, since either role
				// may have been running.
				InvestSpinner.setVisibility(View.GONE);
				projectSpinner.setVisibility(View.GONE);
				btnInvest.setVisibility(View.VISIBLE);
				btnProject.setVisibility(View.VISIBLE);
				btnInvest.setEnabled(true);
				btnProject.setEnabled(true);
				break;
			case UNKNOWN:
				// UNKNOWN only shows a toast; the buttons stay disabled and the spinner stays
				// visible.
				Toast.makeText(RoleExchangeActivity.this, "Unknown Download Error!", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
