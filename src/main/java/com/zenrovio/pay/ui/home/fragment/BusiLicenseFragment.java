/*
 * Fills in the business-licence step of a store-opening form. Every handler here writes into the
 * StoreInfo object owned by the hosting OpenStoreActivity. On initData it asks for storage and
 * location permissions on API 23 and up. It then fills the widgets from the activity's
 * ShopDetailBean, or from StoreInfo when there is none, starts a single location fix, and attaches
 * text watchers that copy each edit back. Tapping the licence image opens the OCR camera; on
 * return the photo is uploaded and also sent to the licence recogniser, whose fields overwrite the
 * form. The type and area pickers read their lists from the activity's ConfigStoreBean and save
 * the chosen ids and names.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.LogUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.BusinessLicence;
import com.zenrovio.pay.bean.ConfigStoreBean;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.bean.StoreInfo;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.ui.home.OpenStoreActivity;
import com.zenrovio.pay.utils.DialogUtils;
import com.zenrovio.pay.utils.FileUtil;
import com.zenrovio.pay.utils.NetUtils;
import com.zenrovio.pay.utils.Util;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营业执照信息
 */
public class BusiLicenseFragment extends LazyBaseFragments {
    /**
     * Activity results and permission results arrive through different callbacks, so reusing one
     * code for both does not mix them up.
     */
    private static final int REQUEST_CODE_BUSINESS_LICENSE = 123; // 拍摄营业执照及权限申请
    @BindView(R.id.tv_bz_type)
    TextView tv_bz_type;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.edt_busi_name)
    EditText edt_busi_name;
    @BindView(R.id.edt_busi_short_name)
    EditText edt_busi_short_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_dead_date)
    EditText et_dead_date;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_biz_address)
    TextView et_biz_address;
    @BindView(R.id.et_map)
    EditText et_map;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    /**
     * The existing shop's details, taken from the activity in initData; when non-null they are
     * used instead of StoreInfo to fill the form.
     */
    private ShopDetailBean storeBean;
    private OpenStoreActivity activity;
    /**
     * File name of the latest licence photo, for example "lience_img" plus the current millis plus
     * ".jpg". onActivityResult rebuilds the path from it, so it must still hold the name used when
     * the camera was launched.
     */
    private String LICENCE_IMG = "";
    /**
     * Re-read from the activity on each picker tap; the picker listeners index into this field, so
     * they read the same lists the dialog showed.
     */
    private ConfigStoreBean configStoreBean;

    /**
     * Replaced by each initLocation call; the listener stops it after its first callback.
     */
    private LocationClient locationClient;

    /**
     * Requested together on API 23 and up; onRequestPermissionsResult acts only on a grant of
     * ACCESS_FINE_LOCATION.
     */
    private String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,};


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so layout params that would come from a parent are not
        // applied to the root.
        mRootView = inflater.inflate(R.layout.busi_licence_frag, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The request is asynchronous: initLocation below still runs at once, and a later
        // fine-location grant runs it again from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, REQUEST_CODE_BUSINESS_LICENSE);
        }
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (OpenStoreActivity) getActivity();
        storeBean = activity.getStoreDetailBean();
        if (storeBean != null) {
            setUI(storeBean);
        } else {
            setStore(activity.getStoreInfo());
        }
        initLocation();
        // Watchers are attached only after setUI or setStore, so the text set there does not fire
        // them; that is why setUI writes StoreInfo itself.
        initEdt();

    }

    /**
     * Restores the form from StoreInfo; an empty business-type name is taken to mean nothing was
     * saved, and the form is left as laid out. The location field et_map is not filled here.
     */
    private void setStore(StoreInfo storeInfo) {
        if (TextUtils.isEmpty(storeInfo.getBiz_type_name())) {
            return;
        }
        tv_bz_type.setText(storeInfo.getBiz_type_name());
        edt_busi_name.setText(storeInfo.getBusi_name());
        edt_busi_short_name.setText(storeInfo.getBiz_short_name());
        et_code.setText(storeInfo.getBusi_code());
        et_dead_date.setText(storeInfo.getBusi_dead_date());
        tv_area.setText(storeInfo.getProvince_name() + " " + storeInfo.getCity_name() + " " + storeInfo.getCounty_name());
        et_biz_address.setText(storeInfo.getBusi_address());
        tv_edit.setVisibility(View.VISIBLE);
        // Loads the saved licence image with corner radius 10 and banner_default as the
        // placeholder.
        ImageUtils.loadRoundImage(mContext, 10, storeInfo.getBiz_licence(), R.mipmap.banner_default, iv_business_license);
    }

    /**
     * Copies the shop details into StoreInfo first and then into the widgets, because no watcher
     * is attached yet to copy them. The type name is only shown, while the type id is saved.
     */
    private void setUI(ShopDetailBean shopDetailBean) {
        activity.getStoreInfo().setBiz_type(shopDetailBean.getType());
        activity.getStoreInfo().setBusi_name(shopDetailBean.getBiz_name());
        activity.getStoreInfo().setBiz_short_name(shopDetailBean.getBiz_short_name());
        activity.getStoreInfo().setBusi_code(shopDetailBean.getBusiness_no());
        activity.getStoreInfo().setBusi_dead_date(shopDetailBean.getBusiness_expire());
        activity.getStoreInfo().setProvince_code(shopDetailBean.getProvince_code());
        activity.getStoreInfo().setCity_code(shopDetailBean.getCity_code());
        activity.getStoreInfo().setCounty_code(shopDetailBean.getCounty_code());
        activity.getStoreInfo().setProvince_name(shopDetailBean.getProvince());
        activity.getStoreInfo().setCity_name(shopDetailBean.getCity());
        activity.getStoreInfo().setCounty_name(shopDetailBean.getCounty());
        activity.getStoreInfo().setBusi_address(shopDetailBean.getAddress());
        tv_bz_type.setText(shopDetailBean.getType_name());
        edt_busi_name.setText(shopDetailBean.getBiz_name());
        edt_busi_short_name.setText(shopDetailBean.getBiz_short_name());
        et_code.setText(shopDetailBean.getBusiness_no());
        et_dead_date.setText(shopDetailBean.getBusiness_expire());
        tv_area.setText(shopDetailBean.getProvince() + " " + shopDetailBean.getCity() + " " + shopDetailBean.getCounty());
        et_biz_address.setText(shopDetailBean.getAddress());

        // Pictures of type 1 are treated as the licence. If several match, each overwrites the
        // last, so the final one wins; if none match, tv_edit keeps its layout visibility.
        for (ShopDetailBean.PicsBean picsBean : shopDetailBean.getPics()) {
            if (picsBean.getType() == 1) {
                activity.getStoreInfo().setBiz_licence_img_id(picsBean.getId());
                activity.getStoreInfo().setBiz_licence(picsBean.getImg_path());
                tv_edit.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, picsBean.getImg_path(), R.mipmap.banner_default, iv_business_license);
            }
        }
    }

    /**
     * Each watcher copies the whole field text to StoreInfo after every change. That includes text
     * set later by the OCR and location callbacks, so StoreInfo follows what the widgets show.
     */
    private void initEdt() {
        edt_busi_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setBusi_name(s.toString());
            }
        });
        edt_busi_short_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setBiz_short_name(s.toString());
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setBusi_code(s.toString());
            }
        });
        et_dead_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setBusi_dead_date(s.toString());
            }
        });
        // et_biz_address is bound as a TextView, but watchers still fire on its setText calls,
        // such as the one from OCR.
        et_biz_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setBusi_address(s.toString());
            }
        });
        // Filled by the location listener; a manual edit replaces the located address in StoreInfo
        // but leaves latitude and longitude as located.
        et_map.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setLoaction_address(s.toString());
            }
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * Dispatches taps on the business-type text, the licence image and the area text.
     */
    @OnClick({R.id.iv_business_license, R.id.tv_bz_type, R.id.tv_area})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bz_type:
                // A null config means the activity has not loaded it yet: the user gets a wait
                // toast and no dialog. An empty type list returns silently.
                configStoreBean = activity.getConfigStoreBean();
                if (configStoreBean == null) {
                    toast("正在解析请稍后");
                    return;
                }
                if (Util.isEmpty(configStoreBean.getBiz_type())) {
                    return;
                }
                DialogUtils.showBizType(getActivity(), configStoreBean.getBiz_type(), new MyOnWheelDialogClickListener());
                break;
            case R.id.iv_business_license:
                // A fresh name on each tap gives every shot its own file. It is set before the
                // token check, so a failed check still changes it.
                LICENCE_IMG = "lience_img" + System.currentTimeMillis() + ".jpg";
                // When checkTokenStatus returns false, nothing is launched.
                if (!activity.checkTokenStatus())
                    return;
                Intent intent = new Intent(activity, CameraActivity.class);
                // The camera writes its photo to this path, and onActivityResult rebuilds the same
                // path from LICENCE_IMG.
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(activity, LICENCE_IMG).getAbsolutePath());
                intent.putExtra("contentType", "general");
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with code 123.
                startActivityForResult(intent, REQUEST_CODE_BUSINESS_LICENSE);
                break;

            case R.id.tv_area:
                configStoreBean = activity.getConfigStoreBean();
                if (configStoreBean == null) {
                    toast("正在解析请稍后");
                    return;
                }
                if (Util.isEmpty(configStoreBean.getAreas())) {
                    return;
                }
                //选择地区弹窗
                DialogUtils.addressDialog(getActivity(), configStoreBean.getAreas(), new MyOnAddressChooseListener());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍摄营业执照成功回调：上传并识别
        if (requestCode == REQUEST_CODE_BUSINESS_LICENSE && resultCode == Activity.RESULT_OK) {
            // Upload and recognition are started one after the other on the same file, and neither
            // waits for the other. The preview and image id come from the upload, and the text
            // fields come from OCR.
            String path = FileUtil.getSaveFile(activity, LICENCE_IMG).getAbsolutePath();
            NetUtils.uploadImg(getActivity(), "business_img", path, new MyBaseCallBack(path));
            recognizeBusi(path);
        }
    }

    // 识别营业执照
    private void recognizeBusi(String path) {
        // Sends the local photo file to the licence recogniser; results arrive through the
        // listener below.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(path));
        OCR.getInstance(mContext).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {

            @Override
            public void onResult(OcrResponseResult result) {
                String jsonRes = result.getJsonRes();
                Log.d("----json----", jsonRes);
                // The raw JSON is mapped onto BusinessLicence, and each field is read through
                // words so a missing field yields null.
                BusinessLicence businessLicence = JSONUtils.jsonString2Bean(jsonRes, BusinessLicence.class);
                // Setting these widgets fires their watchers, which already copy the values to
                // StoreInfo. The explicit sets below write the same values again and add the get法人
                // value, which has no widget.
                edt_busi_name.setText(words(businessLicence.getWords_result().get单位名称()));
                et_code.setText(words(businessLicence.getWords_result().get社会信用代码()));
                et_dead_date.setText(words(businessLicence.getWords_result().get有效期()));
                et_biz_address.setText(words(businessLicence.getWords_result().get地址()));

                activity.getStoreInfo().setBusi_name(words(businessLicence.getWords_result().get单位名称()));
                activity.getStoreInfo().setBusi_code(words(businessLicence.getWords_result().get社会信用代码()));
                activity.getStoreInfo().setBusi_dead_date(words(businessLicence.getWords_result().get有效期()));
                activity.getStoreInfo().setBusi_address(words(businessLicence.getWords_result().get地址()));
                activity.getStoreInfo().setBusiness_legal(words(businessLicence.getWords_result().get法人()));
            }

            @Override
            public void onError(OCRError error) {
                // A recognition error is only logged; the form keeps whatever it held, and the
                // upload goes ahead on its own.
                Log.d("----log----", error.getErrorCode() + "");

            }
        });
    }

    // A field the recogniser did not read is missing from its result: it is left empty.
    private static String words(BusinessLicence.WordsResultBean.WordsBean bean) {
        return bean == null ? null : bean.getWords();
    }

    /**
     * Shows a toast when the GPS provider is off but still starts the client. It asks for bd09ll
     * coordinates with an address, and uses scan span 0; the listener also stops the client after
     * its first callback, so one fix is taken per call.
     */
    private void initLocation() {
        Log.e("-----initLocation----", "---------");
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启，如果没有则提示
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtils.show(getActivity(), "请打开GPS服务");
        }
        // The application context is passed, so the client does not hold on to the activity.
        locationClient = new LocationClient(getActivity().getApplicationContext());     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        MyLocationListener myListener = new MyLocationListener();
        locationClient.registerLocationListener(myListener);    //注册监听函数
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Handles the single location result: it reports known failures, or stores the address and
     * coordinates in StoreInfo.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            //获取定位精度
            float radius = location.getRadius();
            //获取坐标类型
            String coorType = location.getCoorType();

            //获取定位类型/错误返回码
            int errorCode = location.getLocType();
            // Error types show a toast, and a failed fix writes nothing.
            if (location.getLocType() == BDLocation.TypeServerError) {
                ToastUtils.show(activity, "服务器定位失败");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                ToastUtils.show(activity, "网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                ToastUtils.show(activity, "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            // errorCode holds the same getLocType value checked above. On any of these three
            // failures the client is stopped and nothing is written.
            if (errorCode == BDLocation.TypeServerError || errorCode == BDLocation.TypeNetWorkException
                    || errorCode == BDLocation.TypeCriteriaException) {
                locationClient.stop();
                return;
            }
            //获取定位结果信息
            String address = location.getAddrStr();
            // Setting et_map fires its watcher, which already saves the address; the next lines
            // save it again along with latitude and longitude.
            et_map.setText(address);
            //获取纬度信息
            double latitude = location.getLatitude();
            //获取经度信息
            double longitude = location.getLongitude();
            activity.getStoreInfo().setLoaction_address(address);
            activity.getStoreInfo().setLatitude(latitude);
            activity.getStoreInfo().setLongitude(longitude);
            // Stopping here ends updates after the first successful fix.
            locationClient.stop();
            Log.e("------location-------", location.getAddrStr() + ":" + latitude + ":" + longitude + ":" + errorCode);
            Log.e("------location-------", location.getAddress().address + ":" + latitude + ":" + longitude + ":" + errorCode);
            Log.e("------location-------", location.getCity() + ":" + latitude + ":" + longitude + ":" + errorCode);
            Log.e("------location-------", location.getBuildingName() + ":" + latitude + ":" + longitude + ":" + errorCode);
            Log.e("------location-------", location.getIndoorLocationSurpportBuidlingName() + ":" + latitude + ":" + longitude + ":" + errorCode);

        }

    }

    /**
     * For request code 123, each ACCESS_FINE_LOCATION grant starts a new location attempt, with a
     * new LocationClient.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("TAG", Arrays.toString(grantResults) + "*******" + grantResults.length);
        if (requestCode == REQUEST_CODE_BUSINESS_LICENSE) {
            for (int i = 0; i < permissions.length; i++) {
                //GPS权限
                if (permissions[i].equals("android.permission.ACCESS_FINE_LOCATION") && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                }
            }
        }

    }

    /**
     * 上传营业执照图片的回调
     */
    private class MyBaseCallBack extends BaseCallBack<String> {
        /**
         * Local path of the uploaded photo; once the upload succeeds it is saved as the licence
         * and shown as the preview.
         */
        private String absolutePath;

        public MyBaseCallBack(String absolutePath) {
            this.absolutePath = absolutePath;
        }

        /**
         * The response must be JSON with an "id" key. If it is not, the JSONException is printed
         * and nothing is saved or shown.
         */
        @Override
        public void onSuccess(String s, String message) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                String id = jsonObject.getString("id");
                activity.getStoreInfo().setBiz_licence_img_id(id);
                activity.getStoreInfo().setBiz_licence(absolutePath);
                tv_edit.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, absolutePath, R.mipmap.banner_default, iv_business_license);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int code, String msg) {
            // Server errors and transport failures show the same retry toast, and StoreInfo is
            // left unchanged.
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }
    }

    /**
     * currentItem indexes configStoreBean.getBiz_type(); for example, item 2 saves the id and name
     * of the third type and shows that name.
     */
    private class MyOnWheelDialogClickListener implements DialogUtils.OnWheelDialogClickListener {

        @Override
        public void onConfirm(int currentItem) {
            tv_bz_type.setText(configStoreBean.getBiz_type().get(currentItem).getName());
            activity.getStoreInfo().setBiz_type(configStoreBean.getBiz_type().get(currentItem).getId());
            activity.getStoreInfo().setBiz_type_name(configStoreBean.getBiz_type().get(currentItem).getName());
        }
    }

    private class MyOnAddressChooseListener implements DialogUtils.OnAddressChooseListener {

        /**
         * The three indices pick a province, a city within it and a county within that city, from
         * configStoreBean.getAreas().
         */
        @Override
        public void onConfirm(int province, int city, int area) {
            Log.d("----log----", province + ":" + city + ":" + area);
            // A null province entry ends the method before anything is written.
            ConfigStoreBean.AreasBean areasBean = configStoreBean.getAreas().get(province);
            if (areasBean == null) {
                return;
            }
            String name = areasBean.getName();
            activity.getStoreInfo().setProvince_code(areasBean.getId());
            activity.getStoreInfo().setProvince_name(areasBean.getName());
            // City and county are cleared first, so a province change never keeps a city or county
            // from the previous province.
            activity.getStoreInfo().setCity_code(null);
            activity.getStoreInfo().setCity_name(null);
            activity.getStoreInfo().setCounty_code(null);
            activity.getStoreInfo().setCounty_name(null);
            List<ConfigStoreBean.AreasBean.ChildrenBeanX> cities = configStoreBean.getAreas().get(province).getChildren();
            // If the province has no cities, the method returns here. Only the province is saved
            // (a city and county picked before are cleared above), and tv_area keeps its old text.
            if (Util.isEmpty(cities))
                return;
            // Parts are joined with two spaces, for example "P  C" then "P  C  A", while setStore
            // joins with one space.
            name += "  " + cities.get(city).getName();
            activity.getStoreInfo().setCity_code(cities.get(city).getId());
            activity.getStoreInfo().setCity_name(cities.get(city).getName());
            List<ConfigStoreBean.AreasBean.ChildrenBeanX.ChildrenBean> counties = configStoreBean.getAreas().get(province)
                    .getChildren().get(city).getChildren();
            // With no counties, the province and city stay saved, the county stays cleared, and
            // tv_area keeps its old text.
            if (Util.isEmpty(counties))
                return;
            name += "  " + counties.get(area).getName();
            activity.getStoreInfo().setCounty_code(configStoreBean.getAreas().get(province)
                    .getChildren().get(city).getChildren().get(area).getId());
            activity.getStoreInfo().setCounty_name(configStoreBean.getAreas().get(province)
                    .getChildren().get(city).getChildren().get(area).getName());
            // The shown text is updated only when all three levels were chosen.
            tv_area.setText(name);
        }
    }
}
