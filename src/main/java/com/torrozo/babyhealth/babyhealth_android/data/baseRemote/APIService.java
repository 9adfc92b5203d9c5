/*
 * Declares the Retrofit endpoints of the backend. Every method posts a BaseRequst as a JSON body
 * to the same relative path, BabyHealth/Main, so the body is the only thing that differs between
 * calls. Each call returns an RxJava 1 Observable: Retrofit sends the request when the Observable
 * is subscribed to, and a second subscription sends it again. Most methods decode the reply into
 * BaseResult, with a payload type for that action in pld, and the caller checks ret before reading
 * pld. GetAreaInfoAction alone returns the raw OkHttp ResponseBody, which the caller has to read
 * and close itself.
 */
package com.torrozo.babyhealth.babyhealth_android.data.baseRemote;

import com.torrozo.babyhealth.babyhealth_android.data.basebean.BaseRequst;
import com.torrozo.babyhealth.babyhealth_android.data.basebean.BaseResult;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetIllAndSymbolResultsListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetIllResultsListRangeResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetOfficeListAndSymbosResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetOfficeListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetSymboListByOfficeResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetSymboRelationListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetSymboSearchListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetSystemInfoResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetTopicReplyListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserAskListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserMessageByIdResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserMessagesListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserNotReadMessageCountResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserinfoResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetillDetailResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetillResultsListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseUser;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.UserGetNoReadTopicNumResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.UserRegistResponsePayload;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 网络请求服务接口
 */
public interface APIService {


    /**
     * Fields in an interface are implicitly public static final, so this and the constants below
     * are compile-time constants shared by every implementation. This value matches the path
     * written in each POST annotation.
     */
    String BASE_URL ="BabyHealth/Main";

    /**
     * The test and official paths hold the same string, so choosing between them by isTest gives
     * BabyHealth/Main either way.
     */
    String BASE_URL_TEST ="BabyHealth/Main";
    String BASE_URL_OFFICAL ="BabyHealth/Main";
    /**
     * As a compile-time constant, isTest is inlined by javac into any class that reads it, so
     * changing it means recompiling those classes too.
     */
    boolean isTest =true;





    /**
     * Login sends the credentials inside the BaseRequst and decodes the user data into pld as
     * ResponseUser. Check isSuccess, which means ret equals 0, before reading pld.
     */
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseUser>> userLogin(@Body BaseRequst bodyParameter);

    /**
     * Retrofit calls onError only for transport failures or a non-2xx HTTP status. A server-side
     * refusal with non-zero ret arrives as a normal emission, so errors of this kind must be read
     * from ret.
     */
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<UserGetNoReadTopicNumResponsePayload>> UserGetNoReadTopicNum(@Body BaseRequst bodyParameter);


    /**
     * Registration decodes pld into UserRegistResponsePayload, the same payload class
     * SetFindResetPassAction uses, so changing that class changes how both replies are parsed.
     */
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<UserRegistResponsePayload>> UserRegistAction(@Body BaseRequst bodyParameter);

    /**
     * This and the next three actions expect only ResponseBase in pld, except SetFindResetPassAction,
     * whose pld also carries the aut. Success is read from ret, where 0 means success.
     */
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>> FindPassAction(@Body BaseRequst bodyParameter);

    /**
     * The password reset shares UserRegistResponsePayload with registration rather than the bare
     * ResponseBase that FindPassAction, LoginOutAction and FeedbackAction decode into.
     */
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<UserRegistResponsePayload>> SetFindResetPassAction(@Body BaseRequst bodyParameter);

    /**
     * A dropped connection or a non-2xx status reaches the subscriber through onError. A logout
     * the server refuses instead arrives through onNext with a non-zero ret.
     */
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>> LoginOutAction(@Body BaseRequst bodyParameter);

    /**
     * Nothing is sent until subscription, so an Observable built from this method and never
     * subscribed to submits no feedback.
     */
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>> FeedbackAction(@Body BaseRequst bodyParameter);

    /**
     * BaseResult offers isEmpty (ret -3) and isNoMore (ret -4) besides isSuccess, so a paged list
     * can tell "no data at all" apart from "last page reached". The list queries further down use
     * the same envelope.
     */
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetUserAskListResponsePayload>> GetUserAskList(@Body BaseRequst bodyParameter);

    //推送通道绑定
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>> SetUserChannelAction(@Body BaseRequst bodyParameter);

    //Action	GetAreaInfo	地区信息
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<ResponseBody> GetAreaInfoAction(@Body BaseRequst bodyParameter);


    //Action	GetUserinfo	查看用户信息
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetUserinfoResponsePayload>> GetUserinfoAction(@Body BaseRequst bodyParameter);

    //Action	UpdateUserInfo	修改用户信息
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>> UpdateUserInfoAction(@Body BaseRequst bodyParameter);


    //Action	GetUserMessagesList	获取用户消息列表
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetUserMessagesListResponsePayload>> GetUserMessagesListAction(@Body BaseRequst bodyParameter);

    //Action	GetUserMessageById	获取用户消息对应的信息
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetUserMessageByIdResponsePayload>> GetUserMessageByIdAction(@Body BaseRequst bodyParameter);

    //Action	GetUserNotReadMessageCount	获取未被查看的消息数量
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetUserNotReadMessageCountResponsePayload>> GetUserNotReadMessageCountAction(@Body BaseRequst bodyParameter);


    //Action	DeleteUserMessageInfo	删除用户消息
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>> DeleteUserMessageInfoAction(@Body BaseRequst bodyParameter);


    //Action	AskServerSendMSG	修改或注册用户信息时提交验证码
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>> AskServerSendMSGAction(@Body BaseRequst bodyParameter);

    //Action	GetSystemInfo	获取网站信息
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetSystemInfoResponsePayload>> GetSystemInfoAction(@Body BaseRequst bodyParameter);


    //Action	UserExchangeScoreApply	金额兑换积分申请
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>> UserExchangeScoreApply(@Body BaseRequst bodyParameter);

    //Action	FindResetAskSMS	通过短信获取手机验证码请求
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>>  FindResetAskSMSAction(@Body BaseRequst bodyParameter);


    //Action	UserAskTopicAgain	重提话题
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>>  UserAskTopicAgain(@Body BaseRequst bodyParameter);


    //Action	UserAsk	免费提问请求
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>>  UserAskAction(@Body BaseRequst bodyParameter);

    //Action	GetTopicReplyList	获取话题回复列表
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetTopicReplyListResponsePayload>>  GetTopicReplyList(@Body BaseRequst bodyParameter);

    //Action	UserDoAsk	用户进行回复
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<ResponseBase>>  UserDoAsk(@Body BaseRequst bodyParameter);


    //Action	GetIllAndSymbolResultsList	依据症状与疾病搜索医生
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetIllAndSymbolResultsListResponsePayload>>  GetIllAndSymbolResultsList(@Body BaseRequst bodyParameter);


    //Action	GetillResultsList	依据疾病搜索医生
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetillResultsListResponsePayload>>  GetillResultsList(@Body BaseRequst bodyParameter);


    //Action	GetIllResultsListRange	依据症状搜索医生
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetIllResultsListRangeResponsePayload>>  GetIllResultsListRange(@Body BaseRequst bodyParameter);


    //Action	GetillDetail	查看疾病详细信息
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetillDetailResponsePayload>>  GetillDetail(@Body BaseRequst bodyParameter);


    //Action	GetOfficeListAndSymbos	获取科目与症状列表
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetOfficeListAndSymbosResponsePayload>>  GetOfficeListAndSymbos(@Body BaseRequst bodyParameter);

    //Action	GetOfficeList	获取科目列表
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetOfficeListResponsePayload>>  GetOfficeList(@Body BaseRequst bodyParameter);


    //Action	GetSymboRelationList	查询症状关联表
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetSymboRelationListResponsePayload>>  GetSymboRelationList(@Body BaseRequst bodyParameter);


    //Action	GetSymboSearchList	搜索模糊症状
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetSymboSearchListResponsePayload>>  GetSymboSearchList(@Body BaseRequst bodyParameter);

    //Action	GetSymboListByOffice	获取科目症状列表
    @Headers({"Content-Type: application/json"})
    @POST("BabyHealth/Main")
    Observable<BaseResult<GetSymboListByOfficeResponsePayload>>  GetSymboListByOffice(@Body BaseRequst bodyParameter);



}
