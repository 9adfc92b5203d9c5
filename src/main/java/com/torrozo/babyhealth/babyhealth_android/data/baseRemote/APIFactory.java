/*
 * Builds and sends every request this app makes through the inherited apiService. Each public
 * action method fills the one shared BaseRequst envelope with an aut token, an empty name, a
 * numeric cod and a prm parameter object. It then passes the envelope to the matching apiService
 * call and hands the resulting Observable, with the caller's Subscriber, to the inherited
 * toSubscribe. All calls except the area-info call map the reply through HttpResultFunc, so the
 * subscriber gets the typed payload. Login, registration, SMS, system-info, the first password
 * reset and area info send an empty aut; every other call reads the current token from App.
 */
package com.torrozo.babyhealth.babyhealth_android.data.baseRemote;

import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.basebean.BaseRequst;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.AskServerSendMSGRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.DeleteUserMessageInfoRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.FeedbackRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.FindPassRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.GetIllAndSymbolResultsListRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.GetIllResultsListRangeRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.GetSymboListByOfficeRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.GetSymboSearchListRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.GetTopicReplyListRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.GetUserMessageByIdRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.GetillDetailRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.GetillResultsListRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.RequstList;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.RequstNull;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.RequstUser;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.SetFindResetPassRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.SetUserChannelRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.UpdateHWTXUserInfoRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.UserAskRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.UserAskTopicAgainRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.UserDoAskRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.UserExchangeScoreApplyRequestParameter;
import com.torrozo.babyhealth.babyhealth_android.data.beanRequst.UserRegistRequestParameter;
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
import com.torrozo.babyhealth.babyhealth_android.data.http.RetrofitHttpUtil;
import com.torrozo.babyhealth.babyhealth_android.until.MyLogger;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

/**
 * Adds no transport of its own: apiService, HttpResultFunc and toSubscribe all come from
 * RetrofitHttpUtil, and each method here only fixes the envelope contents and the reply type for
 * one remote call.
 */
public class APIFactory extends RetrofitHttpUtil {
    /**
     * One envelope reused by every call on this instance. Each method sets all four fields (aut,
     * name, cod, prm) before handing it to apiService, so no field keeps a value from an earlier
     * call. A new method must also set all four. The field is public, so other code can read or
     * change it between calls.
     */
    public BaseRequst baseRequst = new BaseRequst();
    MyLogger loghxd = MyLogger.hxdLog();

    /**
     * Always returns the same instance, created by SingletonHolder, so callers going through here
     * share one baseRequst.
     */
    public static APIFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Sends phone, password and verificode_type in a RequstUser. The subscriber receives a
     * ResponseUser once the reply is mapped.
     */
    public void userLogin(Subscriber<ResponseUser> subscriber, String phone, String password, String verificode_type) {
        // No token is sent, because this call is how the session starts.
        baseRequst.setAut("");
        baseRequst.setName("");
        // No two methods in this class send the same cod value. Keep that when adding a call, and
        // copy the number exactly, since several codes differ by only one digit.
        baseRequst.setCod(10001);
        baseRequst.setPrm(new RequstUser(phone, password, verificode_type));
        // The raw Observable type drops the generic, but HttpResultFunc is given the same type as
        // the Subscriber, so what toSubscribe delivers matches what the subscriber expects.
        Observable observable = apiService.userLogin(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseUser>());
        // Nothing runs until toSubscribe subscribes; the method itself returns at once without a
        // result.
        toSubscribe(observable, subscriber);
    }

    //获取系统信息
    public void GetSystemInfoAction(Subscriber<GetSystemInfoResponsePayload> subscriber) {
        // Sent with no token and an empty RequstNull, so it can be called before login.
        baseRequst.setAut("");
        baseRequst.setName("");
        baseRequst.setCod(10005);
        // RequstNull is the prm for every call here that takes no arguments. Those are system
        // info, area info, the token-based SMS request, logout, user info, the unread message
        // count and the unread topic count.
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.GetSystemInfoAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetSystemInfoResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //用户注册
    public void UserRegistAction(Subscriber<UserRegistResponsePayload> subscriber, String phonenum,String password, String validatecode, String rec_code, String verificode_type) {
        baseRequst.setAut("");
        baseRequst.setName("");
        // The cod is 100001, six digits, while userLogin sends 10001. The two differ only by one
        // zero.
        baseRequst.setCod(100001);
        // The five strings reach the parameter object in the order given here. No method in this
        // class checks its arguments, so nulls pass straight through.
        baseRequst.setPrm(new UserRegistRequestParameter(phonenum,password, validatecode,rec_code, verificode_type));
        Observable observable = apiService.UserRegistAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<UserRegistResponsePayload>());
        toSubscribe(observable, subscriber);
    }
    //请求服务器发送短信
    public void AskServerSendMSGAction(Subscriber<ResponseBase> subscriber, String phone) {
        baseRequst.setAut("");
        baseRequst.setName("");
        // Only the phone number is sent. The token-less envelope lets this run before a session
        // exists, unlike FindResetAskSMSAction.
        baseRequst.setCod(100010);
        baseRequst.setPrm(new AskServerSendMSGRequestParameter(phone));
        Observable observable = apiService.AskServerSendMSGAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }
    //找回密码后重置密码
    public void SetFindResetPassAction(Subscriber<ResponseBase> subscriber,String phonenum,String password, String validatecode) {
        // This overload has three String arguments and a ResponseBase subscriber; the later one
        // with the same name has two Strings and a UserRegistResponsePayload subscriber. Java
        // tells them apart by argument count. This one calls apiService.FindPassAction with a
        // FindPassRequestParameter, not apiService.SetFindResetPassAction.
        baseRequst.setAut("");
        baseRequst.setName("");
        baseRequst.setCod(10007);
        baseRequst.setPrm(new FindPassRequestParameter(phonenum,password, validatecode));
        Observable observable = apiService.FindPassAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //获取科室信息
    public void GetOfficeList(Subscriber<GetOfficeListResponsePayload> subscriber, Integer index, Integer count){
        // From here on, most calls read the token from App at call time, so the value current when
        // the method runs is the one sent.
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(800001);
        // index and count go into RequstList unchanged. The same parameter type is used by
        // GetOfficeListAndSymbos, GetUserMessagesListAction and GetUserAskList.
        baseRequst.setPrm(new RequstList(index, count));
        Observable observable = apiService.GetOfficeList(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetOfficeListResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //根据科室获取症状列表
    public void GetSymboListByOffice(Subscriber<GetSymboListByOfficeResponsePayload> subscriber, Integer index, Integer count,String office_id){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(800002);
        // office_id is added as a third value after the index and count pair.
        baseRequst.setPrm(new GetSymboListByOfficeRequestParameter(index, count,office_id));
        Observable observable = apiService.GetSymboListByOffice(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetSymboListByOfficeResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //获取科室信息和症状
    public void GetOfficeListAndSymbos(Subscriber<GetOfficeListAndSymbosResponsePayload> subscriber, Integer index, Integer count){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(800005);
        // Same RequstList arguments as GetOfficeList; only the cod and the apiService method
        // differ.
        baseRequst.setPrm(new RequstList(index, count));
        Observable observable = apiService.GetOfficeListAndSymbos(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetOfficeListAndSymbosResponsePayload>());
        toSubscribe(observable, subscriber);
    }
    //获取地区信息
    public void GetAreaInfoAction(Subscriber<ResponseBody> subscriber){
        // Token-less, like login, even though this call sits among the token-based ones.
        baseRequst.setAut("");
        baseRequst.setName("");
        baseRequst.setCod(200100);
        baseRequst.setPrm(new RequstNull());
        // This is the only method here that skips HttpResultFunc. The subscriber receives the
        // okhttp3 ResponseBody exactly as apiService emits it, and must read and parse it itself.
        // As with any OkHttp body, it should be closed after reading.
        Observable observable = apiService.GetAreaInfoAction(baseRequst);
        toSubscribe(observable, subscriber);
    }
    //反馈
    public void FeedbackAction(Subscriber<ResponseBase> subscriber,String content) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(10006);
        // The content string is the whole payload, wrapped in FeedbackRequestParameter.
        baseRequst.setPrm(new FeedbackRequestParameter(content));
        Observable observable = apiService.FeedbackAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //开始重置密码
    public void FindResetAskSMSAction(Subscriber<ResponseBase> subscriber) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        // Unlike AskServerSendMSGAction, no phone number is sent. The request carries only the
        // current token in an empty RequstNull.
        baseRequst.setCod(1000344);
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.FindResetAskSMSAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //设置新密码
    public void SetFindResetPassAction(Subscriber<UserRegistResponsePayload> subscriber,String validatecodet, String password) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(1000345);
        // The validation code comes before the password here. The first overload takes phone,
        // password and then validation code, so check the order when switching between them.
        baseRequst.setPrm(new SetFindResetPassRequestParameter(validatecodet,password));
        // The reply is mapped to UserRegistResponsePayload, not ResponseBase, which is why the
        // subscriber type differs from the first overload.
        Observable observable = apiService.SetFindResetPassAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<UserRegistResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //用户退出
    public void LoginOutAction(Subscriber<ResponseBase> subscriber) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(10009);
        // Sends the token being ended with an empty RequstNull. Nothing in this class clears the
        // token afterwards.
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.LoginOutAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //设置用户渠道
    public void SetUserChannelAction(Subscriber<ResponseBase> subscriber,String channel_id) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(1000346);
        // channel_id is the only parameter.
        baseRequst.setPrm(new SetUserChannelRequestParameter(channel_id));
        Observable observable = apiService.SetUserChannelAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //获取用户信息
    public void GetUserinfoAction(Subscriber<GetUserinfoResponsePayload> subscriber) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(20003);
        // Relies entirely on the token to identify whose information is returned, since prm is
        // empty.
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.GetUserinfoAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetUserinfoResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //修改用户信息
    public void UpdateUserInfoAction(Subscriber<ResponseBase> subscriber,String realname,String head,String nickname,String email,
                                     String qq,String sex,Integer privince,Integer city,Integer county,String address,String birth,String phonenum) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(1000099);
        // Twelve values are forwarded by position, so their order must match the
        // UpdateHWTXUserInfoRequestParameter constructor exactly. The Integer fields privince,
        // city and county sit between the sex and address strings.
        baseRequst.setPrm(new UpdateHWTXUserInfoRequestParameter(realname,head,nickname,email,qq,sex,privince,city,county,address,birth,phonenum));
        Observable observable = apiService.UpdateUserInfoAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //提交提现申请
    public void UserExchangeScoreApply(Subscriber<ResponseBase> subscriber,Double score_num,String bank_card_code) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(20004);
        // score_num is a Double and bank_card_code a String; both are forwarded unchanged.
        baseRequst.setPrm(new UserExchangeScoreApplyRequestParameter(score_num,bank_card_code));
        Observable observable = apiService.UserExchangeScoreApply(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //模糊搜索症状列表
    public void GetSymboSearchList(Subscriber<GetSymboSearchListResponsePayload> subscriber, Integer index, Integer count,String keyword){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(200000);
        // The keyword takes the third slot after index and count.
        baseRequst.setPrm(new GetSymboSearchListRequestParameter(index, count,keyword));
        Observable observable = apiService.GetSymboSearchList(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetSymboSearchListResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //根据症状找科室疾病列表
    public void GetSymboRelationList(Subscriber<GetSymboRelationListResponsePayload> subscriber, Integer index, Integer count,String symbo_id){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(200001);
        // Reuses GetSymboSearchListRequestParameter, so symbo_id fills the slot that
        // GetSymboSearchList uses for its keyword. Only the cod and the apiService method
        // distinguish the two requests.
        baseRequst.setPrm(new GetSymboSearchListRequestParameter(index, count,symbo_id));
        Observable observable = apiService.GetSymboRelationList(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetSymboRelationListResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //多个症状搜索疾病
    public void GetillResultsList(Subscriber<GetillResultsListResponsePayload> subscriber, Integer index, Integer count,String symbo_ids){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(200002);
        // symbo_ids is one String carrying all chosen ids. This class does not split or join it.
        baseRequst.setPrm(new GetillResultsListRequestParameter(index, count,symbo_ids));
        Observable observable = apiService.GetillResultsList(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetillResultsListResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //疾病详情
    public void GetillDetail(Subscriber<GetillDetailResponsePayload> subscriber, String ill_id){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(200003);
        // ill_id is the only parameter.
        baseRequst.setPrm(new GetillDetailRequestParameter(ill_id));
        Observable observable = apiService.GetillDetail(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetillDetailResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //用户反馈问题
    public void UserAskAction(Subscriber<ResponseBase> subscriber,String detail) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(200004);
        // detail is wrapped in UserAskRequestParameter under cod 200004, separate from
        // FeedbackAction's cod 10006.
        baseRequst.setPrm(new UserAskRequestParameter(detail));
        Observable observable = apiService.UserAskAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //获取用户是否有新的消息
    public void GetUserNotReadMessageCountAction(Subscriber<GetUserNotReadMessageCountResponsePayload> subscriber){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        // The four message calls use consecutive codes: 2098189 for the count, 2098190 for the
        // list, 2098191 for one message and 2098192 for delete.
        baseRequst.setCod(2098189);
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.GetUserNotReadMessageCountAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetUserNotReadMessageCountResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //获取信息列表
    public void GetUserMessagesListAction(Subscriber<GetUserMessagesListResponsePayload> subscriber, Integer index, Integer count){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(2098190);
        // Pages messages with the same index and count pair as the other list calls.
        baseRequst.setPrm(new RequstList(index, count));
        Observable observable = apiService.GetUserMessagesListAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetUserMessagesListResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //获取信息详情
    public void GetUserMessageByIdAction(Subscriber<GetUserMessageByIdResponsePayload> subscriber, Integer msg_id){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(2098191);
        // msg_id is an Integer; a null passes through to the parameter object unchecked.
        baseRequst.setPrm(new GetUserMessageByIdRequestParameter(msg_id));
        Observable observable = apiService.GetUserMessageByIdAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetUserMessageByIdResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //删除信息
    public void DeleteUserMessageInfoAction(Subscriber<ResponseBase> subscriber, Integer msg_id){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(2098192);
        // Uses the same msg_id type as GetUserMessageByIdAction, so an id from one call can be
        // passed straight to the other.
        baseRequst.setPrm(new DeleteUserMessageInfoRequestParameter(msg_id));
        Observable observable = apiService.DeleteUserMessageInfoAction(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }



    //根据症状获取疾病和症状列表
    public void GetIllAndSymbolResultsList(Subscriber<GetIllAndSymbolResultsListResponsePayload> subscriber, Integer index, Integer count,String symbo_ids){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(800003);
        // Same argument shape as GetillResultsList, but a different parameter type, cod and reply
        // payload.
        baseRequst.setPrm(new GetIllAndSymbolResultsListRequestParameter(index, count,symbo_ids));
        Observable observable = apiService.GetIllAndSymbolResultsList(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetIllAndSymbolResultsListResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //获取疾病列表
    public void GetIllResultsListRange(Subscriber<GetIllResultsListRangeResponsePayload> subscriber, Integer index, Integer count,String symbo_ids,String ill_ids){
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(800004);
        // symbo_ids and ill_ids are both sent, in that order, after index and count.
        baseRequst.setPrm(new GetIllResultsListRangeRequestParameter(index, count,symbo_ids,ill_ids));
        Observable observable = apiService.GetIllResultsListRange(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetIllResultsListRangeResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //创建新问题
    public void UserDoAsk(Subscriber<ResponseBase> subscriber, String content) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(900001);
        // content is the only value; the topic is created under whichever token App holds.
        baseRequst.setPrm(new UserDoAskRequestParameter(content));
        Observable observable = apiService.UserDoAsk(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }

    //获取用户问题列表
    public void GetUserAskList(Subscriber<GetUserAskListResponsePayload> subscriber, Integer index, Integer count) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(900002);
        // Pages the user's topics with the same RequstList used for message and office lists.
        baseRequst.setPrm(new RequstList(index, count));
        Observable observable = apiService.GetUserAskList(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetUserAskListResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //获取问题详情
    public void GetTopicReplyList(Subscriber<GetTopicReplyListResponsePayload> subscriber, Integer index, Integer count,Integer topic_id) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(900003);
        // topic_id follows index and count, so the replies of one topic are fetched page by page.
        baseRequst.setPrm(new GetTopicReplyListRequestParameter(index, count,topic_id));
        Observable observable = apiService.GetTopicReplyList(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<GetTopicReplyListResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    //向这个问题提问
    public void UserAskTopicAgain(Subscriber<ResponseBase> subscriber, String content,Integer topic_id) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(900004);
        // content comes before topic_id, the reverse of GetTopicReplyList, where the topic id
        // comes last after the paging pair.
        baseRequst.setPrm(new UserAskTopicAgainRequestParameter(content,topic_id));
        Observable observable = apiService.UserAskTopicAgain(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<ResponseBase>());
        toSubscribe(observable, subscriber);
    }


    //获取未读提问数量
    public void UserGetNoReadTopicNum(Subscriber<UserGetNoReadTopicNumResponsePayload> subscriber) {
        baseRequst.setAut(App.getInstance().getAut());
        baseRequst.setName("");
        baseRequst.setCod(900005);
        // Needs only the token; the unread count comes back in
        // UserGetNoReadTopicNumResponsePayload.
        baseRequst.setPrm(new RequstNull());
        Observable observable = apiService.UserGetNoReadTopicNum(baseRequst)
                .map(new RetrofitHttpUtil.HttpResultFunc<UserGetNoReadTopicNumResponsePayload>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The JVM does not initialise this nested class until getInstance first reads INSTANCE. The
     * APIFactory is therefore built lazily, and exactly once, under class-initialisation locking.
     */
    private static class SingletonHolder {
        /**
         * Built with the implicit no-argument constructor, so its baseRequst starts as a fresh
         * BaseRequst.
         */
        private static final APIFactory INSTANCE = new APIFactory();
    }
}
