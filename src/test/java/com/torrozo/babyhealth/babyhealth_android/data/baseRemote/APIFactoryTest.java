/*
 * Calls each APIFactory request against the stub server and checks what reaches the listener. Each
 * call gets its own Got: its ProgressSubscriber hands over the result or error, and await idles
 * the main looper until the call has ended. The @Before login runs after the base class's server
 * start and stores the returned aut in App, so later calls are authorised. Within a test the calls
 * share the server's state, so their order matters; each test starts from fresh stub data.
 */
package com.torrozo.babyhealth.babyhealth_android.data.baseRemote;

import android.app.Activity;

import com.google.gson.Gson;
import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetIllResultsListRangeResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetOfficeListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetSymboListByOfficeResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetSymboRelationListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetSymboSearchListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserMessageByIdResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserMessagesListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserNotReadMessageCountResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetUserinfoResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetillDetailResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.GetillResultsListResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseUser;
import com.torrozo.babyhealth.babyhealth_android.data.http.ProgressSubscriber;
import com.torrozo.babyhealth.babyhealth_android.data.http.SubscriberOnNextListener;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.regist.XieYi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every APIFactory call goes through ProgressSubscriber to the server replacement and back. */
public class APIFactoryTest extends AppTestBase {
    /**
     * Taken through getInstance, so the same object serves every test; only the aut stored in App
     * changes.
     */
    private final APIFactory api = APIFactory.getInstance();
    /**
     * Handed to each ProgressSubscriber; the tests check its started intents and its finishing
     * state.
     */
    private Activity activity;

    /** What a ProgressSubscriber hands its listener. */
    class Got<T> implements SubscriberOnNextListener<T> {
        T value;
        String error;
        /**
         * Set only by onCompleted or onError; onNext just stores the value, so await waits for the
         * call to end, not for the first item.
         */
        boolean done;

        /**
         * Builds a fresh subscriber for each call; use a Got for one request only, since done is
         * never cleared.
         */
        ProgressSubscriber<T> sub() { return new ProgressSubscriber<T>(this, activity, false); }
        public void onNext(T t) { value = t; }
        public void onCompleted() { done = true; }
        public void onError(String code, String msg) { error = msg; done = true; }
        Got<T> await() { waitUntil(() -> done); return this; }
        /**
         * A null value gives "null", so contains checks on it then fail.
         */
        String json() { return new Gson().toJson(value); }
    }

    @Before public void login() {
        // Must exist before the first sub() call, because every subscriber is built with it.
        activity = Robolectric.buildActivity(XieYi.class).setup().get();   // any of the app's screens
        Got<ResponseUser> user = new Got<>();
        api.userLogin(user.sub(), "13800000000", "123456", "bb2016");
        // If login is refused, await returns with value null and this line throws, failing every
        // test in the class.
        App.getInstance().setAut(user.await().value.getAut());
    }

    @Test public void symptomAndIllnessLookUps() {
        Got<GetOfficeListResponsePayload> offices = new Got<>();
        // Page 0 with size 2 caps the answer at two offices, as checked below.
        api.GetOfficeList(offices.sub(), 0, 2);
        assertTrue(offices.await().json().contains("小儿呼吸科"));
        assertEquals(2, offices.value.getDataList().size());

        Got<GetSymboListByOfficeResponsePayload> byOffice = new Got<>();
        api.GetSymboListByOffice(byOffice.sub(), 0, 10, "3");
        assertEquals("皮疹", byOffice.await().value.getDataList().get(0).getSymbo_name());
        assertEquals(2, byOffice.value.getDataList().size());

        Got<GetSymboSearchListResponsePayload> search = new Got<>();
        api.GetSymboSearchList(search.sub(), 0, 10, "腹");
        assertTrue(search.await().json().contains("腹泻") && search.json().contains("腹痛") && !search.json().contains("发热"));

        Got<GetSymboRelationListResponsePayload> related = new Got<>();
        api.GetSymboRelationList(related.sub(), 0, 10, "302");
        assertTrue(related.await().json().contains("皮疹"));

        Got<GetillResultsListResponsePayload> ills = new Got<>();
        // The symptom ids go as a JSON array string; the stub data answers this pair with one
        // illness.
        api.GetillResultsList(ills.sub(), 0, 10, "[301,302]");
        assertEquals("婴儿湿疹", ills.await().value.getDataList().get(0).getIll_name());
        assertEquals(1, ills.value.getDataList().size());

        Got<GetIllResultsListRangeResponsePayload> range = new Got<>();
        // Two JSON array strings; the answer must include two named illnesses and leave out a
        // third.
        api.GetIllResultsListRange(range.sub(), 0, 10, "[101]", "[1002,1003]");
        assertTrue(range.await().json().contains("小儿肺炎") && range.json().contains("急性扁桃体炎") && !range.json().contains("小儿感冒"));

        Got<GetillDetailResponsePayload> detail = new Got<>();
        api.GetillDetail(detail.sub(), "1003");
        assertTrue(detail.await().value.getIll_detail().contains("咽喉肿痛"));

        // Past the last item (-4) and no data (-3) reach the caller as null, not as an error.
        Got<GetOfficeListResponsePayload> past = new Got<>();
        // Offset 50 lies past the end of the stub list.
        api.GetOfficeList(past.sub(), 50, 10);
        assertNull(past.await().value);
        assertNull(past.error);
        Got<GetillDetailResponsePayload> none = new Got<>();
        // An id with no stub entry.
        api.GetillDetail(none.sub(), "999");
        assertNull(none.await().value);
        assertNull(none.error);
    }

    @Test public void accountAndSession() throws Exception {
        Got<GetUserinfoResponsePayload> info = new Got<>();
        api.GetUserinfoAction(info.sub());
        assertEquals("13800000000", info.await().value.getPhonenum());

        Got<ResponseBody> areas = new Got<>();
        api.GetAreaInfoAction(areas.sub());
        // This call hands back the raw ResponseBody; string() reads it once, and the JSON is then
        // checked by hand.
        JSONObject body = new JSONObject(areas.await().value.string());
        assertTrue(body.getJSONObject("pld").getJSONArray("dataList").getJSONObject(0).has("cityList"));

        // A wrong password is shown to the user and keeps them where they are.
        Got<ResponseUser> wrong = new Got<>();
        api.userLogin(wrong.sub(), "13800000000", "bad", "bb2016");
        assertEquals("用户名或者密码错误！", wrong.await().error);
        // No new screen and no finish: a refused login only reports its message.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        Got<ResponseBase> out = new Got<>();
        // Must run before the next call, which depends on this aut having been logged out.
        api.LoginOutAction(out.sub());
        assertEquals(Integer.valueOf(1), out.await().value.getState());

        // The logged-out aut is refused: the user is sent to login and the open screens close.
        Got<GetUserinfoResponsePayload> after = new Got<>();
        api.GetUserinfoAction(after.sub());
        assertFalse(after.await().error.isEmpty());
        // The earlier check returned null without taking anything, so the intent read here is the
        // login screen started by the refusal.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test public void messages() {
        Got<GetUserNotReadMessageCountResponsePayload> unread = new Got<>();
        api.GetUserNotReadMessageCountAction(unread.sub());
        // Compared as Gson JSON text, so a renamed field also fails this check.
        assertEquals("{\"num\":1}", unread.await().json());

        Got<GetUserMessagesListResponsePayload> list = new Got<>();
        api.GetUserMessagesListAction(list.sub(), 0, 10);
        assertEquals(2, list.await().value.getMsgList().size());

        Got<GetUserMessageByIdResponsePayload> one = new Got<>();
        // Fetching message 2 marks it read, which the next count shows.
        api.GetUserMessageByIdAction(one.sub(), 2);
        assertEquals(Integer.valueOf(2), one.await().value.getMsg_id());
        Got<GetUserNotReadMessageCountResponsePayload> read = new Got<>();
        api.GetUserNotReadMessageCountAction(read.sub());
        assertEquals("{\"num\":0}", read.await().json());

        Got<ResponseBase> delete = new Got<>();
        // Deleting message 1 leaves one message in the list.
        api.DeleteUserMessageInfoAction(delete.sub(), 1);
        assertEquals(Integer.valueOf(1), delete.await().value.getState());
        Got<GetUserMessagesListResponsePayload> left = new Got<>();
        api.GetUserMessagesListAction(left.sub(), 0, 10);
        assertEquals(1, left.await().value.getMsgList().size());
    }

    @Test public void oneWayCalls() {
        Got<ResponseBase> feedback = new Got<>();
        // These calls return only a state or a message, checked as the stub gives them.
        api.FeedbackAction(feedback.sub(), "很好用");
        assertEquals("反馈成功", feedback.await().value.getMsg());

        Got<ResponseBase> channel = new Got<>();
        api.SetUserChannelAction(channel.sub(), "channel-1");
        assertEquals(Integer.valueOf(1), channel.await().value.getState());

        Got<ResponseBase> exchange = new Got<>();
        api.UserExchangeScoreApply(exchange.sub(), 60.0, "6222000000000000");
        assertEquals(Integer.valueOf(1), exchange.await().value.getState());

        Got<ResponseBase> ask = new Got<>();
        api.UserAskAction(ask.sub(), "孩子发热怎么办");
        assertEquals(Integer.valueOf(1), ask.await().value.getState());
    }
}
