/*
 * Application subclass that holds process-wide state: a static instance set in onCreate, the login
 * token kept in SharedPreferences, the open activities that exit() closes, and in-memory user and
 * system fields shared by screens. Only the token survives a restart. The other fields start empty
 * each time the process starts, with banners as an empty JSON array.
 */
package com.torrozo.babyhealth.babyhealth_android.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**===============================================================================================
 * 类的描述 ： 全局Application，保存登录状态(aut存SharedPreferences)和各界面共用的用户信息
 *===============================================================================================*/
public class App extends Application {
    /**
     * SharedPreferences file name and key that hold the login token.
     */
    private static final String SP_NAME = "babyhealth";
    private static final String KEY_AUT = "aut";
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static App instance;
    //所有打开的Activity，exit()时全部关闭
    private List<Activity> activityList = new LinkedList<Activity>();

    /**
     * User and system details kept only in memory. They stay null until some screen sets them and
     * are lost when the process ends.
     */
    private String head, phoneNum, customphone, userName, sex, brith, address, registtime, updataPath;
    private String whichUpdate = "";
    //轮播图片列表(JSON数组)，首页直接解析，未取到系统信息时为空数组
    private String banners = "[]";
    /**
     * A plain int, so it reads 0 until setisUpdate is called.
     */
    private int isUpdate;
    /**
     * Boxed region ids. null here means not yet set, whereas the request and response beans
     * default to 0.
     */
    private Integer privince, city, county;
    private String privincename, cityname, countyname;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);//SimpleDraweeView 使用前必须初始化
    }

    private SharedPreferences sp() {
        // MODE_PRIVATE keeps the file to this app. Android caches the SharedPreferences object per
        // name, so looking it up on each access is cheap.
        return getSharedPreferences(SP_NAME, MODE_PRIVATE);
    }

    /** 登录凭证，重启后仍然有效 */
    public String getAut() {
        // Returns null when no token has been stored or after it was cleared.
        return sp().getString(KEY_AUT, null);
    }

    /** 传null或""即清除登录状态 */
    public void setAut(String aut) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // following getAut already sees the new token.
        if (TextUtils.isEmpty(aut)) sp().edit().remove(KEY_AUT).apply();
        else sp().edit().putString(KEY_AUT, aut).apply();
    }

    public void addActivity(Activity activity) {
        // Called from BaseActivity.onCreate.
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** 关闭所有打开的Activity */
    public void exit() {
        // Iterates a copy so the list may change while activities finish (BaseActivity removes
        // itself in onDestroy) without breaking the loop.
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            activity.finish();
        }
        // Clearing drops entries whose onDestroy has not run yet, so a later removeActivity for
        // them finds nothing to remove.
        activityList.clear();
    }

    public String getHead() { return head; }
    public void setHead(String head) { this.head = head; }
    public String getPhoneNum() { return phoneNum; }
    /**
     * This setter is named differently from getPhoneNum, but both use phoneNum.
     */
    public void setPhoneNumber(String phoneNum) { this.phoneNum = phoneNum; }
    public String getBanners() { return banners; }
    public void setBanners(String banners) { this.banners = banners; }
    public String getCustomphone() { return customphone; }
    public void setCustomphone(String customphone) { this.customphone = customphone; }
    public String getWhichUpdate() { return whichUpdate; }
    public void setWhichUpdate(String whichUpdate) { this.whichUpdate = whichUpdate; }
    public int getisUpdate() { return isUpdate; }
    public void setisUpdate(int isUpdate) { this.isUpdate = isUpdate; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getBrith() { return brith; }
    public void setBrith(String brith) { this.brith = brith; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getRegisttime() { return registtime; }
    public void setRegisttime(String registtime) { this.registtime = registtime; }
    public String getUpdataPath() { return updataPath; }
    public void setUpdataPath(String updataPath) { this.updataPath = updataPath; }
    public Integer getPrivince() { return privince; }
    public void setPrivince(Integer privince) { this.privince = privince; }
    public Integer getCity() { return city; }
    public void setCity(Integer city) { this.city = city; }
    public Integer getCounty() { return county; }
    public void setCounty(Integer county) { this.county = county; }
    public String getPrivincename() { return privincename; }
    public void setPrivincename(String privincename) { this.privincename = privincename; }
    public String getCityname() { return cityname; }
    public void setCityname(String cityname) { this.cityname = cityname; }
    public String getCountyname() { return countyname; }
    public void setCountyname(String countyname) { this.countyname = countyname; }
}
