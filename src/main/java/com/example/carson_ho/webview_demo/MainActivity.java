/*
 * Hosts an HTML5 game from the app's assets in a WebView and bridges it to native ad, login and
 * payment calls. onCreate logs in through the union SDK, builds the shared ad manager, configures
 * and loads the WebView, then registers a bridge object under the name "android" for the page to
 * call. Several bridge methods hop onto the UI thread and forward to Constants.adManager or start
 * another activity. Signals go back to the page as evaluateJavascript calls on SDK.* or SDK_apk.*
 * functions, sent from the Handler fields, loginCallBack or pay. Lifecycle callbacks pause, resume
 * and tear down the WebView and hide the bottom UI menu again.
 */
package com.example.carson_ho.webview_demo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.sdk.ADManager;
import com.example.carson_ho.webview_demo.sdk.Constants;
import com.lemuellabs.h5box.H5Box;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import game.happy.afloat.FloatBtn;
import game.happy.afloat.Listener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends Activity {
	/**
	 * Static reference to the latest created instance, set in onCreate and cleared in onDestroy
	 * only while it still points to that instance.
	 */
	public static Context context;
	
	public Activity activity;
		
	AudioMngHelper audio;
	TextView tishi;
	/**
	 * Each Handler here is created with the activity on the main thread, so handleMessage runs its
	 * JavaScript call there; message contents are ignored and every message triggers the same
	 * call. They call through mW, which is assigned at the end of onCreate, so they rely on
	 * onCreate having finished.
	 */
	public Handler handlerjj = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mW.evaluateJavascript("SDK.AdSuccess1();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) { }
            });
        }
    };
    public Handler handlerjj1 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mW.evaluateJavascript("SDK.AdFail();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) { }
            });
        }
    };
    
    public Handler handlerjj2 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mW.evaluateJavascript("SDK.ReSetFlag();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) { }
            });
        }
    };

	public Handler pauseGame = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mW.evaluateJavascript("SDK_apk.pauseGame();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) { }
            });
        }
    };
    public Handler resumeGame = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mW.evaluateJavascript("SDK_apk.resumeGame();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) { }
            });
        }
    };
    
    public Handler handlerinit = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    
    /**
     * State for loginCallBack: isLoadGame becomes true once the page calls GameStart, and
     * isCallback keeps SDK.LoginFinish to a single call per instance.
     */
    public boolean isCallback = false;
	public String loginUID = "";
	public boolean isLoadGame = false;
    
	@SuppressLint("JavascriptInterface")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//保持屏幕不锁屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		activity=this;
		context=this;
		// Cancels and drops any Constants.t1 left in the static holder before this instance goes
		// on.
		if (Constants.t1 != null) {
			Constants.t1.cancel();
			Constants.t1 = null;
		}
		
		VivoUnionSDK.login(activity);
		
		// The ad manager lives in a static field shared by the bridge methods and the floating
		// button, and it must exist before initAD, which calls into it.
		Constants.adManager=new ADManager(activity,context,false);
		initAD();
		
		
        
		mWebview= new WebView(this);
		mWebview.getSettings().setJavaScriptEnabled(true);
		//1.1 设置支持JavaScript脚本
		
		mWebview.getSettings().setAllowUniversalAccessFromFileURLs(true);

        mWebview.getSettings().setDomStorageEnabled(true);   
		mWebview.getSettings().setAppCacheEnabled(true);
		
		mWebview.setFocusableInTouchMode(true);        
		mWebview.setFocusable(true);
        String appCacheDir = getApplication().getCacheDir().getAbsolutePath();        
        //指定Application Caches的路径  
        String cacheDirPath = getApplicationContext().getDir("cache",            Context.MODE_PRIVATE).getPath();  
        mWebview.getSettings().setAppCachePath(appCacheDir);   
        mWebview.getSettings().setDatabaseEnabled(true);  
        // The cache mode is set twice; the later LOAD_CACHE_ELSE_NETWORK value is the one in
        // effect.
        mWebview.getSettings().setCacheMode(mWebview.getSettings().LOAD_DEFAULT);  
        //优先使用缓存  
        mWebview.getSettings().setCacheMode(mWebview.getSettings().LOAD_CACHE_ELSE_NETWORK);  
        //缓存模式如下：  
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存。  
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。  
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.  
       //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。  

		        //2.1 WebView实现需要相对路径的url访问
		mWebview.getSettings().setAllowFileAccess(true);
		        //2.2 webSettings是WebView的一个设置类
		mWebSettings = mWebview.getSettings();
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		//3 设置需要加载WebView的URL
		mWebview.loadUrl("file:///android_asset/web/index.html");
		//4 显示WebView
		setContentView(mWebview);
		
		mWebview.setWebViewClient(new WebViewClient() {
			@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            //界面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
		
		
		//注册一个对象android在html页面中使用
		mWebview.addJavascriptInterface(new Object(){

			// Both arrays hold nine entries, so one index from 0 to 8 addresses either; entry 0 is
			// an empty name with a count of 0.
			public String[] payname = new String[]{"", "10000金币", "60600金币", "306000金币", "701000金币", "1330000金币",
					"3450000金币", "特惠礼包", "周卡"};
			public int[] paycount = new int[]{0, 100, 600, 3000, 6800, 12800, 32800, 100, 1000};
			
			// Bridge methods are called off the UI thread, which is why those that touch views,
			// ads or activities post their work with runOnUiThread. quitgame finishes the activity
			// and then ends the whole process with System.exit(0).
			@JavascriptInterface
			public void quitgame(){
				
				activity.finish();
				System.exit(0);
			}
			
			// The id from the page is only logged; the same reward ad is shown for any id.
			@SuppressLint("JavascriptInterface")
			@JavascriptInterface
			public void videoAD(final int id){
				
				System.out.println("JS调Java视频广告" + id);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Constants.adManager.showReward();
					}
				});
				
			}
			
			@SuppressLint("JavascriptInterface")
    		@JavascriptInterface
			public void CloseBannerAD(int id){
			}
			
			@JavascriptInterface
			public void exitGame(){
				
				System.out.println("JS调Java退出");
				
			}
			
			@JavascriptInterface
			public void showAD(final int id){
				
				System.out.println("JS调Java插屏广告" + id);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Constants.adManager.showInters();
					}
				});
				
			}
			
			// Posts an empty Runnable, so apart from the log line nothing happens for any id.
			@JavascriptInterface
			public void showADP(final int id){
				
				System.out.println("JS调Java插屏广告" + id);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});
				
			}
			
			@JavascriptInterface
			public void showNative(){
				
				System.out.println("JS调Java原生广告");
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Constants.adManager.showNative();
					}
				});
				
			}
			

			// This method and the next two each start one fixed activity from the UI thread; all
			// three print the same log text.
			@JavascriptInterface
			public void showYSSM(){
				System.out.println("JS调Java原生广告");
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(MainActivity.this, Yssm_main.class);
						startActivity(intent);
					}
				});
			}

			@JavascriptInterface
			public void showEmail(){
				System.out.println("JS调Java原生广告");
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(MainActivity.this, E_mail.class);
						startActivity(intent);
					}
				});
			}


			@JavascriptInterface
			public void showNotice(){
				System.out.println("JS调Java原生广告");
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(MainActivity.this, Notice_main.class);
						startActivity(intent);
					}
				});
			}
			
			// After the banner is shown, the bottom UI menu is hidden again, as closebanner,
			// BannerADTop, pay and the pause and resume callbacks also do.
			@JavascriptInterface
			public void showBanner(int id){
				
				System.out.println("JS调Java的Banner广告" + id);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
		                Constants.adManager.showBanner();
						SDKDemoUtils.hideBottomUIMenu(activity);
					}
				});
				
			}
			
			@JavascriptInterface
			public void BannerADTop(){
				
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						SDKDemoUtils.hideBottomUIMenu(activity);
					}
				});
			}
			
			@JavascriptInterface
			public void closebanner(){
				Log.d("qygad","关闭");
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Constants.adManager.closeBanner();
						SDKDemoUtils.hideBottomUIMenu(activity);
					}
				});
				
			}
			
			// Shows no ad itself: it schedules handlerjj 300 ms later, which calls
			// SDK.AdSuccess1() on the page; neither the what value 1 nor the id is read.
			@JavascriptInterface
			public void showVideo(int id){
				
				MainActivity.this.handlerjj.sendEmptyMessageDelayed(1, 300);
			}
			
			@JavascriptInterface
			public void showIconAD(final int id){
				
				System.out.println("JS调Java的Icon广告" + id);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Constants.adManager.showIcon();
					}
				});
				
			}
			
			// Returns true for any id.
			@JavascriptInterface
			public boolean showGGBtn(int id){
				
				System.out.println("JS调Java按钮判断了");
				
				return true;
			}
			
			@JavascriptInterface
			public void tongji(String id){
				
				System.out.println("JS调Java的统计=====>" + id);
			}
			
			// Answers the page with SDK.PaySuccess(id) right away, copying the id into a final
			// local so the Runnable can use it; for example pay(3) runs SDK.PaySuccess(3);. No
			// entry of payname or paycount is looked up.
			@JavascriptInterface
			public void pay(int id){
				
				final int _id = id;
				System.out.println("JS调Java支付" + id);
				Log.d("qygad", "支付id" +  id);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mWebview.evaluateJavascript("SDK.PaySuccess(" + _id + ");", new ValueCallback<String>() {
							@Override
							public void onReceiveValue(String value) { }
						});	
						SDKDemoUtils.hideBottomUIMenu(activity);
					}
				});
				
			}
			
			@JavascriptInterface
			public void onBegin(String id){
				Log.d("qygad", "onBegin" + id);
			}
			
			@JavascriptInterface
			public void onCompleted(String levelID){
				Log.d("qygad", "onCompleted" + levelID);
			}
			
			@JavascriptInterface
			public void onFailed(String levelID, String cause){
				Log.d("qygad", "onFailed" + levelID + "cause" + cause);
			}
			
			// Sets isLoadGame before calling loginCallBack, because loginCallBack returns early
			// while that flag is false; the posted Runnable is empty.
			@JavascriptInterface
			public void GameStart(){
				
				Log.d("qygad", "进入游戏");
				Log.d("qygad", "uid ==" + loginUID);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						
					}
				});	
				isLoadGame = true;
				loginCallBack();
			}
			
			@SuppressLint("JavascriptInterface")
			@JavascriptInterface
			public void showChaPing(final int id){

			}
			
		}, "android");
		
		mWebview.setWebChromeClient(new WebChromeClient() {

			@SuppressLint("SetTextI18n")
			@Override
			public void onReceivedTitle(WebView view, String title) {
				System.out.println("标题在这里");
			}

			@SuppressLint("SetTextI18n")
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Both branches print the same text, and values above 100 print nothing.
				if(newProgress < 100){
					String progress = newProgress + "%";
					System.out.println("加载进度" + progress);
				}else if(newProgress == 100){
					String progress = newProgress + "%";
					System.out.println("加载进度" + progress);
				}
			}
		});
				
		mWebview.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageStarted(com.tencent.smtt.sdk.WebView view,String url,Bitmap favicon){
				System.out.println("开始加载了");
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {

				System.out.println("结束加载了");
			}
		});
		
		
		// mW is filled only here, after the bridge and clients are set, and the Handler fields
		// depend on it.
		new H5Box(activity, mWebview);
		audio=new AudioMngHelper(this);
		mW = mWebview;
		
		showBtn();
	}
	
	public void initAD(){
		Constants.adManager.initIcon();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Back opens the union SDK's exit prompt instead of closing directly: confirming finishes the
	 * activity and ends the process, and cancelling does nothing. The method returns false for
	 * every key, including back and volume, so it never reports an event as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		System.out.println("-------------onKeyDown--------keyCode" + keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d(TAG, "用户点击返回按钮");
			VivoUnionSDK.exit(activity, new VivoExitCallback() {
				@Override
				public void onExitCancel() {
					//用户取消退出
				}

				@Override
				public void onExitConfirm() {
					//Activity.finish
					finish();
					System.exit(0);
				}
			});
		}
		if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN){
			audio.setVoice100(audio.subVoice100());
		}
		if(keyCode==KeyEvent.KEYCODE_VOLUME_UP){
			audio.setVoice100(audio.addVoice100());
		}
		return false;
	}
	
	@Override
    protected void onPause() {
		mWebview.onPause();
		super.onPause();
		SDKDemoUtils.hideBottomUIMenu(activity);
	}
	
	@Override
    protected void onResume() {	
		mWebview.onResume();	    
		mWebview.resumeTimers();
		super.onResume();
		SDKDemoUtils.hideBottomUIMenu(activity);
	}
	
	@Override
    protected void onDestroy() {
		// Blanks the page and clears history before detaching the view from its parent and
		// destroying it. Nulling the field lets this guard skip teardown if it runs again.
		if (mWebview != null) {
			ViewGroup parent = (ViewGroup) mWebview.getParent();	        
			mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);	        
			mWebview.clearHistory();        
			parent.removeView(mWebview);        
			mWebview.destroy();        
			mWebview = null;    
		}	    
		// Only clears the static context while it still refers to this instance, so a newer
		// instance's reference survives.
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}
	
	WebView mWebview;
	WebSettings mWebSettings;
	String TAG="adsdk-open-";

	/**
	 * Returns true only when the service exists, an active network is reported, and that network
	 * is both connected and in the CONNECTED state; any missing piece yields false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo networkinfo = cm.getActiveNetworkInfo();
			if (networkinfo != null && (networkinfo.isConnected() && (networkinfo.getState() == NetworkInfo.State.CONNECTED)) ) {

				return true;
			}
		}
		return false;
	}

	//ping www.baidu.com
	public static final boolean ping() {
		// Runs the system ping with three packets and a 100-second deadline, returning true only
		// when its exit status is 0. The output is read to the end before waitFor so the child
		// cannot stall on a full pipe; result only feeds the final log line. An IOException or
		// interruption returns false, and the process is destroyed in every case.
		String result = null;
		Process p = null;
		try {
			String ip = "www.baidu.com";// ping 的地址
			p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);// ping网址3次
			// 读取ping的内容，可以不加
			InputStream input = p.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			StringBuffer stringBuffer = new StringBuffer();
			String content = "";
			while ((content = in.readLine()) != null) {
				stringBuffer.append(content);
			}
			System.out.println("------ping-----result content : "+stringBuffer.toString());
			// ping的状态
			int status = p.waitFor();
			if (status == 0) {
				result = "success";
				return true;
			} else {
				result = "failed";
			}
		} catch (IOException e) {
			result = "IOException";
		} catch (InterruptedException e) {
			result = "InterruptedException";
		} finally {
			if (p != null) {
				p.destroy();
			}
			System.out.println("------result-----result =  "+result);
		}
		return false;
	}

	/**
	 * 获取手机标识
	 */
	public static String getIMEI(Context context) {
		// Returns the ANDROID_ID setting read through the content resolver; the result may be null
		// when the setting is absent.
		return Settings.System.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Checks run in order: game loaded, non-empty UID, not yet reported. A null or empty UID
	 * returns before isCallback is set, so a later call can still report, but once it has
	 * reported, further calls do nothing. The UID goes inside double quotes: uid abc becomes
	 * SDK.LoginFinish("abc");.
	 */
	public void loginCallBack(){

		loginUID = getIMEI(activity);

		Log.d("qygad",loginUID);
		Log.d("qygad","loadgame"+isLoadGame+"   loginuid = "+loginUID+"   isCallback ==" + isCallback);
		if (!isLoadGame){
			return;
		}

		if (loginUID == null || loginUID.isEmpty()){
			return;
		}

		if(isCallback){
			return;
		}

		isCallback = true;
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				mWebview.evaluateJavascript("SDK.LoginFinish(\"" + loginUID + "\");", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) { }
				});

			}
		});

	}

	public void tanchuan(){

	}

	/**
	 * onClickYinSi and onClickKeFu open Yssm_main and E_mail, onClickDaoJu shows a reward ad
	 * through the shared manager, and the other two callbacks are empty.
	 */
	public void showBtn(){
		FloatBtn floatBtn = new FloatBtn();
		floatBtn.init(activity,false,true,true,true,new Listener(){

			@Override
			public void onClickBtnUser(){

			}

			@Override
			public void onClickYinSi(){
				Intent intent = new Intent(MainActivity.this, Yssm_main.class);
				startActivity(intent);
			}

			@Override
			public void onClickKeFu(){
				Intent intent = new Intent(MainActivity.this, E_mail.class);
				startActivity(intent);
			}

			@Override
			public void onClickMoreGame(){

			}

			@Override
			public void onClickDaoJu(){
				Constants.adManager.showReward();
			}

		});

		floatBtn.show();

	}

	/**
	 * A second reference to the same WebView, used by the Handler fields; unlike mWebview it is
	 * not cleared in onDestroy.
	 */
	private WebView mW;

	/**
	 * Shares its name with the pauseGame Handler field, but only pauses the WebView itself and
	 * does not run SDK_apk.pauseGame() on the page.
	 */
	public void pauseGame(){
		mWebview.onPause();
	}

	public void resumeGame(){
		mWebview.onResume();
	}

}
