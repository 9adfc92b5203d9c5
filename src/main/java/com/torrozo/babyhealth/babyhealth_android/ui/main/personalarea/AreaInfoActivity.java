/*
 * Walks the cached area tree one level at a time. mAreas holds the list on screen, and level
 * indexes KEYS and CHILDREN to build field names such as "city_name" and the key of the next list
 * down. Each tap records that level's id and name, then either descends and redraws or, at the
 * last level, writes the whole pick into App and finishes. The data is the "AreaResponseObject"
 * cache filled by PersonalPresenter; when it is absent the list is empty.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personalarea;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.base.BaseActivity;
import com.torrozo.babyhealth.babyhealth_android.cache.ACache;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 地区选择：依次选省、市、县（区），选完（县或没有下级的一级）才存入 App，中途返回不改。
 * 缓存 "AreaResponseObject" 为省列表：[{privince_id, privince_name, cityList:[{city_id, city_name,
 * countyList:[{county_id, county_name}]}]}]
 */
public class AreaInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv_area;
    private JSONArray mAreas;//当前显示的这一级
    private int level = 0;//0 省 1 市 2 县
    /**
     * KEYS[level] + "_id" or "_name" gives privince_id at level 0 and county_name at level 2.
     * CHILDREN[2] is empty because counties have no child list.
     */
    private static final String[] KEYS = {"privince", "city", "county"};
    private static final String[] CHILDREN = {"cityList", "countyList", ""};
    /**
     * Integer rather than int, so levels not reached stay null; onItemClick passes them to App
     * only for levels actually chosen.
     */
    private final Integer[] mIds = new Integer[3];//本次选中的各级，选完才存入 App
    /**
     * Names start empty, so a pick that stops early clears the App names of the levels below it.
     */
    private final String[] mNames = {"", "", ""};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_info);
        init();
    }

    @Override
    protected void onInitData() {
        initHeaderOther();
        lv_area = (ListView) findViewById(R.id.lv_area);
        // Null when nothing is cached; showList then shows an empty list.
        mAreas = ACache.get(this).getAsJSONArray("AreaResponseObject");
    }

    @Override
    protected void onResload() {
        top_itv_back.setVisibility(View.VISIBLE);
        showList();
    }

    @Override
    protected void setMyViewClick() {
        top_itv_back.setOnClickListener(this);
        lv_area.setOnItemClickListener(this);
    }

    private void showList() {
        // The title array is indexed by level and must hold at least three entries.
        top_tv_title.setText(getResources().getStringArray(R.array.area_level_titles)[level]);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; mAreas != null && i < mAreas.length(); i++)
            names.add(mAreas.optJSONObject(i).optString(KEYS[level] + "_name"));
        lv_area.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mAreas directly, because showList built the adapter from the same array
        // in the same order.
        JSONObject area = mAreas.optJSONObject(position);
        mIds[level] = area.optInt(KEYS[level] + "_id");
        mNames[level] = area.optString(KEYS[level] + "_name");
        mAreas = area.optJSONArray(CHILDREN[level]);
        // The pick ends at county level or when the tapped entry has no children or an empty list.
        // For example, a province at level 0 with an empty cityList stores the province id and
        // name and clears the city and county names, leaving the city and county ids unchanged.
        if (level == 2 || mAreas == null || mAreas.length() == 0) {
            App.getInstance().setPrivince(mIds[0]);
            App.getInstance().setPrivincename(mNames[0]);
            if (level > 0) App.getInstance().setCity(mIds[1]);
            App.getInstance().setCityname(mNames[1]);//没选到的下级名称清空
            if (level > 1) App.getInstance().setCounty(mIds[2]);
            App.getInstance().setCountyname(mNames[2]);
            finish();
        } else {
            // Otherwise the child list is already in mAreas, so only the level changes before
            // redrawing. The back arrow finishes without touching App.
            level++;
            showList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_itv_back:
                finish();
                break;
        }
    }
}
