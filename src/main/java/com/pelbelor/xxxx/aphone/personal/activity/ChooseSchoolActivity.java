/*
 * Lets the user pick a school from a paged server list, filtered by location and an optional
 * search keyword. On create it inflates the layout, registers with EventBus, sets up the list and
 * listeners, then checks location permission. Once permission is granted, the device address, or a
 * later manual province/city/area pick, fills the shared location object, and updateAddressAndLoad
 * resets paging and fetches page 0. Search edits and load-more requests go through
 * requestSchoolList. Replies to request type 754 arrive in onSuccess or onFailure, where pageNo
 * decides whether the list is replaced, extended or rolled back.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.ActivityChooseSchoolBinding;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.adapter.ChooseSchoolAdapter;
import com.pelbelor.xxxx.aphone.personal.dialog.ChooseCityAreaDialog;
import com.pelbelor.xxxx.aphone.personal.dialog.ChooseClassDialog;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.personal.entity.LocationAddress;
import com.pelbelor.xxxx.aphone.personal.entity.ReqSchoolInfoEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.LocationAddressFinder;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import events.EventMessage;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import de.greenrobot.event.EventBus;

public class ChooseSchoolActivity extends BaseActivity implements RequestCallback {
    private ActivityChooseSchoolBinding binding;
    private ChooseSchoolAdapter adapter;
    /**
     * Chooses only the header text in showSchools; the search box's text watcher switches it.
     */
    private SEARH_TYPE searchType = SEARH_TYPE.DEFAULT_ALL;
    ChooseCityAreaDialog cityAreaDialog;
    /**
     * Province, city and area entries from the last city-area pick, in that order; handed back to
     * the dialog each time it opens.
     */
    private ArrayList<ChooseClassEntity> selectedClasses = new ArrayList();
    /**
     * Zero-based page of the school list: at 0 the next result replaces the list, above 0 it is
     * appended. Reset to 0 on every new search or location.
     */
    private int pageNo = 0;
    private String keyWord = "";
    /**
     * Shared by the location path and the manual pick, and read by both request builders; replaced
     * with a fresh object each time checkLocationPermission runs.
     */
    private LocationAddress location;
    private PermissionRequester permissionRequester;
    private View emptyView;
    /**
     * How long locateAddress waits for an address before showing the failure text.
     */
    private final int timeoutMillis = 5000;
    /**
     * True from checkLocationPermission until the address callback arrives; the timeout shows
     * failure only while it is still true.
     */
    private boolean locating = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_choose_school, null, false);
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy; the registration is what delivers
        // onEventMainThread.
        EventBus.getDefault().register(this);
        // Must run before checkLocationPermission, because the locate callback loads results into
        // the adapter created here.
        initView();
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        locating = true;
        location = new LocationAddress();
        // Collects only the missing permissions, so a device that grants coarse but not fine
        // location asks for fine alone.
        List<String> permissionList = new ArrayList<>();
        int checkLocationResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int checkLocationResult2 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkLocationResult != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (checkLocationResult2 != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionList.size() > 0) { //需要获取权限
            String permissionPopStr = "如需正常使用班级查找功能，需" + "开启位置权限" +
                    "用于基于地理位置查询学校";
            // Shows the purpose first. Confirming requests the missing permissions with
            // locateAddress as the callback; cancelling closes the screen.
            PermissionPurposeDialog.createWithTexts("开启位置权限", permissionPopStr, new PermissionPurposeDialog.PermissionChoiceListener() {
                @Override
                public void onConfirm() {
                    String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                    String title = "开启位置权限";
                    // Kept in a field so onRequestPermissionsResult can forward the system's
                    // answer to it.
                    permissionRequester = PermissionRequester.requestPermissions(ChooseSchoolActivity.this, permissions, title, title, () -> locateAddress());
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }).showDialog(getSupportFragmentManager());
        } else locateAddress();
    }

    private void initView() {
        adapter = new ChooseSchoolAdapter();
        binding.rvSchool.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSchool.setAdapter(adapter);
        initEmptyView();

        bindListeners();
    }

    private void initEmptyView() {
        // Inflated against the list's parent only for layout params and not attached; showSchools
        // installs it when page 0 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_layout, (ViewGroup) binding.rvSchool.getParent(), false);

    }

    private void locateAddress() {
        binding.tvAddress.setText("定位中...");
        // The finder calls back with a possibly null or empty list. Either way the flag clears and
        // a load runs, so paging is reset and the address text is rewritten.
        LocationAddressFinder.INSTANCE.findAddresses(this, new LocationAddressFinder.AddressCallback() {
            @Override
            public void onAddressesResult(@Nullable List<? extends Address> addresses) {
                locating = false;
                applyAddress(addresses);
                updateAddressAndLoad();
            }
        });
        // Timeout guard: with no callback after timeoutMillis and the screen still open, the
        // failure text is shown. A late callback still applies its address and loads.
        binding.tvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (locating && !isFinishing()) {
                    showLocateFailed();
                }
            }
        }, timeoutMillis);
    }

    private void applyAddress(List<? extends Address> addresses) {
        Logger2.debug("yy------Address list:" + addresses);
        // Only the first address is used: sub-locality, locality and admin area become area, city
        // and province. Address returns null for parts it lacks, and a missing area later stops
        // updateAddressAndLoad from sending a request.
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            Logger2.debug("yy------Address:" + address.toString());
            location.areaName = address.getSubLocality();
            location.cityName = address.getLocality();
            location.provinceName = address.getAdminArea();
        } else {
            // updateAddressAndLoad runs right after this and rewrites the text from location's
            // fields.
            showLocateFailed();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Null until the user confirms the purpose dialog, so any earlier result is handled by the
        // superclass alone.
        if (permissionRequester != null) {
            permissionRequester.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    private void requestSchoolList() {
        // Builds the request for page pageNo from the current location and keyWord, for all
        // subjects; the reply comes back through onSuccess or onFailure as type 754.
        ReqSchoolInfoEntity reqSchoolInfo = new ReqSchoolInfoEntity();
        reqSchoolInfo.area_name = location.areaName;
        reqSchoolInfo.city_name = location.cityName;
        reqSchoolInfo.key_word = keyWord;
        reqSchoolInfo.branch_type = UserPeriodHelper.getBranchType();
        reqSchoolInfo.province_name = location.provinceName;
        reqSchoolInfo.subject_id = SubjectEnum.ALL_SUBJECT.getSubjectId();
        reqSchoolInfo.page_no = pageNo;
        execute(RequestFactory.create(754, reqSchoolInfo), this);
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped item is cast to ChooseClassEntity and opened in the class dialog.
                ChooseClassEntity entity = (ChooseClassEntity) adapter.getData().get(position);
                ChooseClassDialog.newInstance(false, entity)
                        .showDialog(getSupportFragmentManager());
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before requesting so showSchools appends. onFailure steps it back, so a
                // failed page 1 returns pageNo to 0 and the next load-more retries page 1.
                pageNo++;
                requestSchoolList();
            }
        }, binding.rvSchool);
        binding.tvChangeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityAreaDialog = ChooseCityAreaDialog.newInstance(false);
                // Passes the previous picks so the dialog can start from them.
                cityAreaDialog.show(getSupportFragmentManager(), selectedClasses, new ChooseCityAreaDialog.CitySelectionCallback() {
                    @Override
                    public void onSelected(List<ChooseClassEntity> selectedEntities) {
                        selectedClasses.clear();
                        selectedClasses.addAll(selectedEntities);

                        // Entries map by position: 0 is province, 1 city, 2 area. With only two
                        // entries the area keeps its earlier value, for example from the device
                        // location, and updateAddressAndLoad still requests by it.
                        if (selectedClasses.size() > 2) {
                            location.areaName = selectedClasses.get(2).name;
                        }
                        if (selectedClasses.size() > 1) {
                            location.cityName = selectedClasses.get(1).name;
                        }
                        if (selectedClasses.size() > 0) {
                            location.provinceName = selectedClasses.get(0).name;
                        }
                        updateAddressAndLoad();
                    }
                });
            }
        });
        binding.tvAddSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(ChooseSchoolActivity.this, UrlConstants.ADD_SCHOOL_URL, true);
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int inputCount = s.toString().length();
                // Every edit resets paging and sends a request. Clearing the box returns to the
                // unfiltered list and the default header.
                pageNo = 0;

                if (inputCount > 0) {
                    searchType = SEARH_TYPE.SEARCH_ING;
                    keyWord = s.toString();
                    requestSchoolList();
                } else {
                    searchType = SEARH_TYPE.DEFAULT_ALL;
                    keyWord = "";
                    requestSchoolList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String inputStr = v.getText().toString();
                // Only the search action with non-empty text re-requests page 0; returning true
                // consumes every editor action, including other ones.
                if (!TextUtils.isEmpty(inputStr)) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        pageNo = 0;
                        keyWord = inputStr;
                        requestSchoolList();
                    }
                }
                return true;
            }
        });
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showSchools(List<ChooseClassEntity> schoolInfo) {
        // The header depends on searchType; the list update below depends only on pageNo and the
        // result size.
        switch (searchType) {
            case DEFAULT_ALL:
                binding.tvRvTitle.setText("全部学校");
                break;

            case SEARCH_ING:
                binding.tvRvTitle.setText("搜索结果");
                break;
        }

        // Four cases: data on page 0 replaces the list, data on a later page is appended, nothing
        // on page 0 clears the list and shows emptyView, and nothing on a later page ends
        // load-more.
        if (schoolInfo != null && schoolInfo.size() > 0) {
            if (pageNo == 0) {
                adapter.setNewData(schoolInfo);
            } else {
                adapter.addData(schoolInfo);
            }
            // Re-arms load-more so that scrolling to the end requests the next page.
            adapter.loadMoreComplete();
        } else {
            if (pageNo == 0) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {

                adapter.loadMoreEnd(true);
            }
        }
    }

    private void showLocateFailed() {
        if (binding != null) {
            binding.tvAddress.setText("定位失败,请手动选择");
        }
    }

    private void updateAddressAndLoad() {
        // Reset so the reply replaces the list rather than appending to it.
        pageNo = 0;

        // Without an area name no request is sent, and an empty page-0 result is shown, which puts
        // up emptyView. The request built here carries no key_word, unlike requestSchoolList.
        if (!TextUtils.isEmpty(location.areaName)) {
            ReqSchoolInfoEntity reqSchoolInfo = new ReqSchoolInfoEntity();
            reqSchoolInfo.area_name = location.areaName;
            reqSchoolInfo.city_name = location.cityName;
            reqSchoolInfo.branch_type = UserPeriodHelper.getBranchType();
            reqSchoolInfo.page_no = pageNo;
            reqSchoolInfo.province_name = location.provinceName;
            reqSchoolInfo.subject_id = SubjectEnum.ALL_SUBJECT.getSubjectId();
            execute(RequestFactory.create(754, reqSchoolInfo), this);
        } else {
            showSchools(Collections.emptyList());
        }
        String addressText;
        // Example: province Hubei, city Wuhan, area Hongshan gives HubeiWuhanHongshan. Province
        // Shanghai, city Shanghai, area null gives Shanghai, because the province is dropped when
        // the city equals or starts with it, and a null area becomes empty.
        if (!TextUtils.isEmpty(location.provinceName) && !TextUtils.isEmpty(location.cityName)) {
            String areaText = location.areaName == null ? "" : location.areaName;
            if (location.provinceName.equals(location.cityName) || location.cityName.startsWith(location.provinceName)) {
                addressText = location.cityName + areaText;
            } else {
                addressText = location.provinceName + location.cityName + areaText;
            }

        } else {
            // A missing province or city shows the same failure text as the timeout.
            addressText = "定位失败,请手动选择";
        }
        binding.tvAddress.setText(addressText);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // Only load-more failures roll back. A page-0 failure is just toasted, and the list stays
        // as it was.
        if (request.getType() == 754 && pageNo > 0) {
            pageNo--;
            adapter.loadMoreFail();
        }
        toast(errorMsg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // When getR is false, the result's message is toasted and the list is left unchanged.
        if (result.getR()) {
            switch (request.getType()) {
                case 754:
                    // getT is cast unchecked to the school list; showSchools handles a null or
                    // empty list.
                    List<ChooseClassEntity> schoolList = (List<ChooseClassEntity>) result.getT();
                    showSchools(schoolList);
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }

    /**
     * EventBus calls this on the main thread for each EventMessage posted while the activity is
     * registered; only type 2 is acted on, and it closes the screen.
     */
    public void onEventMainThread(EventMessage event) {
        switch (event.getType()) {
            case 2:
                finish();
                break;
        }
    }

    /**
     * Launches with no extras; all state is built in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseSchoolActivity.class);
        context.startActivity(intent);
    }

    /**
     * Header modes read by showSchools.
     */
    enum SEARH_TYPE {
        DEFAULT_ALL,
        SEARCH_ING
    }
}
