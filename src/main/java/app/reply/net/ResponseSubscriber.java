/*
 * A base RxJava observer for API calls that sorts each response by its return code and turns
 * stream errors into toast feedback. onNext calls the abstract onSuccess only for the code "200"
 * and otherwise shows the server's message. onError maps the exception type to an ErrorType and
 * hands it to showError, which goes through showToast. Subclasses implement onSuccess and may
 * override showError, showServerError or showToast to change the feedback.
 */
package app.reply.net;

import com.google.gson.JsonParseException;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 对每个请求返回的数据进行筛选和处理。
 */


public abstract class ResponseSubscriber<T extends ApiResponse> extends DisposableObserver<T> {

	
	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onError(Throwable e){
		com.socks.library.KLog.d("错误❎的信息：" + e.getMessage());
		try
		{
			// ConnectException is a subclass of SocketException, so it must be tested before the
			// SocketException branch or it would be reported as a response timeout.
			if (e instanceof HttpException)
			{
				//网络错误
				showError(ErrorType.BAD_NETWORK);
			}else if (e instanceof ConnectException || e instanceof UnknownHostException)
			{
				//网络错误
				showError(ErrorType.CONNECT_ERROR);
			}else if (e instanceof InterruptedException)
			{
				//连接超时
				showError(ErrorType.CONNECT_TIMEOUT);
			}else if (e instanceof JsonParseException
					|| e instanceof JSONException
					|| e instanceof ParseException)
			{
				//解析错误
				showError(ErrorType.PARSE_ERROR);
			}else if (e instanceof SocketException)
			{
				//响应超时
				showError(ErrorType.RESPONSE_TIMEOUT);
			}else
			{
				//未知错误
				showError(ErrorType.UNKNOWN_ERROR);
			}
		}catch (Exception e1)
		{
		}
	}

	@Override
	public void onComplete(){

	}

	@Override
	public void onNext(T t){
		// Exceptions thrown by onSuccess or showServerError are caught and only logged, so they
		// never reach onError.
		try
		{
			if ("200".equals(t.getReturn_code()))
			{
				onSuccess(t);
			}else{
				showServerError(t.getReturn_code(), t.getReturn_msg());
			}
		}catch (Exception e){
			com.socks.library.KLog.i("tag", "e " + e.getMessage() + " 请求 " + t.getReturn_data() + " " + t.getReturn_msg());
		}
	}

	/**
	 * 数据返回成功结果
	 *
	 * @param t 返回的数据
	 */
	public abstract void onSuccess(T t);

	/**
	 * 请求错误，一般都是用Toast 显示错误就行的
	 * 用户自定义处理方式
	 */
	public void showError(ErrorType errorType){
		// RESPONSE_TIMEOUT shows nothing. PARSE_ERROR and UNKNOWN_ERROR end up only logged,
		// because showToast drops their messages.
		switch (errorType){
			case BAD_NETWORK:
				com.socks.library.KLog.d("HTTP错误");
				showToast("HTTP错误");
				break;
			case CONNECT_ERROR:
				showToast("连接超时");
				break;
			case CONNECT_TIMEOUT:
				com.socks.library.KLog.d("连接错误");
				showToast("连接错误");
				break;
			case PARSE_ERROR:
				com.socks.library.KLog.d("解析错误 不给予 toast 提示");
				showToast("解析错误");
				break;
			case RESPONSE_TIMEOUT:
				break;
			case UNKNOWN_ERROR:
				com.socks.library.KLog.d("未知错误 不给予 toast 提示");
				showToast("未知错误");
				break;
		}
	}

	/**
	 * 显示服务器返回的错误信息
	 */
	public void showServerError(String code, String message){
		// Shows the server's message as given; a subclass can override this to react to particular
		// codes.
		AppUtils.showToast(message);
	}

	public void showToast(String msg){
		// Messages for the parse and unknown cases are dropped here, so those errors never produce
		// a toast.
		if ("未知错误".equals(msg) || "解析错误".equals(msg))
		{
			return;
		}
		AppUtils.showToast(msg);
	}

	public enum ErrorType{
		PARSE_ERROR,//解析错误
		BAD_NETWORK,//网络问题
		CONNECT_ERROR,//连接错误
		CONNECT_TIMEOUT,//连接超时
		RESPONSE_TIMEOUT,//响应超时
		UNKNOWN_ERROR//未知错误
	}
}
