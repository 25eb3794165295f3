/*
 * Builds bottom-anchored picker dialogs: single-wheel lists for merchant types, discounts, banks,
 * card types and industries; linked three-wheel pickers for industry, area and bank area; and a
 * photo-source chooser. Each single-list entry point turns its records into strings in record
 * order and hands them to getWheelView, so the reported index maps straight back to the caller's
 * list. The three-wheel pickers keep the chosen indices in static fields. Each call resets those
 * fields, the wheel listeners update them, and the confirm button passes them to
 * OnAddressChooseListener. Because the fields are static, an open dialog reports whatever the most
 * recent call or wheel event wrote.
 */
package com.zenrovio.pay.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.ConfigStoreBean;
import com.zenrovio.pay.ui.home.OpenStoreActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    /**
     * Selected index of the single-wheel dialog. getWheelView resets it to 0, its wheel listener
     * overwrites it, and confirm reports it.
     */
    private static int pos;

    /**
     * 选择列表
     */
    public static void showBizType(Context context, List<ConfigStoreBean.BizTypeBean> records, OnWheelDialogClickListener listener) {
        // Names are added in record order, so the index later passed to onConfirm is a position in
        // records.
        ArrayList<String> list = new ArrayList<>();
        for (ConfigStoreBean.BizTypeBean record : records) {
            list.add(record.getName());
        }
        getWheelView(context, list, "选择商户类型", listener);
    }

    /**
     * Indices of showIndustryType's three levels. Confirm reports these, and each higher-level
     * selection resets the ones below it to 0.
     */
    private static int levelFirstIndex;
    private static int levelSecondIndex;
    private static int levelThirdIndex;

    /**
     * Opens a three-level industry picker whose first level is fixed to industryIndex, so the first
     * wheel is hidden. biz_type must have an entry at industryIndex, and that entry must have at
     * least one child, or the initial adapter setup throws.
     */
    public static void showIndustryType(int industryIndex, FragmentActivity baseActivity, List<ConfigStoreBean.IndustryTypeBean> biz_type, OnAddressChooseListener listener) {
        // The first level is preset rather than picked. The other two levels start at the first
        // entry, which matches setwheelUI putting every wheel on item 0.
        levelFirstIndex = industryIndex;
        levelSecondIndex = 0;
        levelThirdIndex = 0;
        Dialog alertDialog = new Dialog(baseActivity, R.style.MyDialogStyle);
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.choose_address_dialog, null);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtils.dip2px(baseActivity, 250);
        attributes.gravity = Gravity.BOTTOM;
        alertDialog.addContentView(view, attributes);
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("行业分类");
        WheelView wheelProvince = view.findViewById(R.id.wheel_province);
        WheelView wheel_city = view.findViewById(R.id.wheel_city);
        WheelView wheel_district = view.findViewById(R.id.wheel_district);
        // Hidden but still given an adapter and listener, so levelFirstIndex stays at industryIndex
        // unless the wheel is scrolled in code.
        wheelProvince.setVisibility(View.GONE);
        wheelProvince.setAdapter(new ArrayWheelAdapter<>(GetLevelFirst(biz_type)));

        // The initial lists follow industryIndex and its first child, matching the second- and
        // third-level indices of 0 set above.
        wheel_city.setAdapter(new ArrayWheelAdapter<>(getLevelSecond(biz_type.get(levelFirstIndex).getChildren())));

        wheel_district.setAdapter(new ArrayWheelAdapter<>(getLevelThird(biz_type.get(levelFirstIndex).getChildren().get(0).getChildren())));

        setwheelUI(wheelProvince);
        setwheelUI(wheel_city);
        setwheelUI(wheel_district);

        wheelProvince.setOnItemSelectedListener(index -> {
            levelFirstIndex = index;
            // the lower wheels jump back to their first item
            levelSecondIndex = 0;
            levelThirdIndex = 0;
            wheel_city.setCurrentItem(0);

            List<ConfigStoreBean.IndustryTypeBean.ChildrenBeanX> listCity = biz_type.get(index).getChildren();
            // With no children, both lower wheels are emptied and the listener returns early.
            // Confirm then still reports 0 for levels that have no entries.
            if (Util.isEmpty(listCity)) {
                wheel_city.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_city.setAdapter(new ArrayWheelAdapter<>(getLevelSecond(listCity)));
            wheel_district.setCurrentItem(0);
            // The lists are read from the first second-level entry because the second wheel was
            // just set back to item 0.
            List<ConfigStoreBean.IndustryTypeBean.ChildrenBeanX.ChildrenBean> listDis = biz_type.get(levelFirstIndex).getChildren().get(0).getChildren();
            if (Util.isEmpty(listDis)) {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_district.setAdapter(new ArrayWheelAdapter<>(getLevelThird(listDis)));
        });

        // A second-level change rebuilds only the third wheel, from the children of the current
        // first-level entry. Example: with first index 2, picking second index 1 shows the
        // children of biz_type.get(2).getChildren().get(1), and confirm reports (2, 1, 0) until
        // the third wheel moves.
        wheel_city.setOnItemSelectedListener(index -> {
            levelSecondIndex = index;
            levelThirdIndex = 0;
            wheel_district.setCurrentItem(0);
            List<ConfigStoreBean.IndustryTypeBean.ChildrenBeanX.ChildrenBean> list = biz_type.get(levelFirstIndex).getChildren().get(index).getChildren();
            if (Util.isEmpty(list)) {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_district.setAdapter(new ArrayWheelAdapter<>(getLevelThird(list)));
        });

        wheel_district.setOnItemSelectedListener(index -> {
            levelThirdIndex = index;
        });
        // Reports the stored indices, not the wheels' current items, then closes the dialog.
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onConfirm(levelFirstIndex, levelSecondIndex, levelThirdIndex);
            }
            alertDialog.dismiss();
        });
        // A tap on the inflated root view that no child consumes closes the dialog without calling
        // the listener.
        view.setOnClickListener(view12 -> alertDialog.dismiss());
    }

    /**
     * Maps third-level beans to their names in order, so wheel positions match list positions.
     */
    private static List getLevelThird(List<ConfigStoreBean.IndustryTypeBean.ChildrenBeanX.ChildrenBean> list) {
        ArrayList<String> listLevel3 = new ArrayList<>();
        for (ConfigStoreBean.IndustryTypeBean.ChildrenBeanX.ChildrenBean childrenBean : list) {
            listLevel3.add(childrenBean.getName());
        }
        return listLevel3;
    }

    /**
     * Same mapping for second-level entries.
     */
    private static List getLevelSecond(List<ConfigStoreBean.IndustryTypeBean.ChildrenBeanX> listCity) {
        ArrayList<String> listLevel2 = new ArrayList<>();
        for (ConfigStoreBean.IndustryTypeBean.ChildrenBeanX industryTypeBean : listCity) {
            listLevel2.add(industryTypeBean.getName());
        }
        return listLevel2;
    }

    /**
     * Same mapping for first-level entries. Here it feeds only the hidden wheel.
     */
    private static List GetLevelFirst(List<ConfigStoreBean.IndustryTypeBean> biz_type) {
        ArrayList<String> listLevel1 = new ArrayList<>();
        for (ConfigStoreBean.IndustryTypeBean industryTypeBean : biz_type) {
            listLevel1.add(industryTypeBean.getName());
        }
        return listLevel1;
    }

    /**
     * Shows each discount's value rather than a name. The confirmed index is a position in
     * discount.
     */
    public static void showDiscount(FragmentActivity baseActivity, List<ConfigStoreBean.DiscountBean> discount, OnWheelDialogClickListener listener) {
        ArrayList<String> list = new ArrayList<>();
        for (ConfigStoreBean.DiscountBean discountBean : discount) {
            list.add(discountBean.getValue());
        }
        getWheelView(baseActivity, list, "选择折扣", listener);
    }

    /**
     * 开户行
     */
    public static void showOpenBank(OpenStoreActivity openStoreActivity, List<ConfigStoreBean.BankCodeBean> banks, OnWheelDialogClickListener listener) {
        ArrayList<String> list = new ArrayList<>();
        for (ConfigStoreBean.BankCodeBean record : banks) {
            list.add(record.getName());
        }
        // The confirmed index is a position in banks.
        getWheelView(openStoreActivity, list, "选择开户行", listener);
    }

    /**
     * 银行卡类型
     */
    public static void shownBankType(OpenStoreActivity openStoreActivity, List<ConfigStoreBean.BankBean> records, OnWheelDialogClickListener listener) {
        ArrayList<String> list = new ArrayList<>();
        for (ConfigStoreBean.BankBean record : records) {
            list.add(record.getName());
        }
        getWheelView(openStoreActivity, list, "选择银行卡类型", listener);
    }

    /**
     * 行业类型
     */
    public static void showIndustryBigType(FragmentActivity baseActivity, List<ConfigStoreBean.IndustryBean> records, OnWheelDialogClickListener listener) {
        ArrayList<String> list = new ArrayList<>();
        for (ConfigStoreBean.IndustryBean record : records) {
            list.add(record.getName());
        }
        getWheelView(baseActivity, list, "选择行业类型", listener);
    }


    /**
     * Shared single-wheel dialog using the choose_grade_dialog layout. It fills the width, sits at
     * the bottom, and takes its height from ScreenUtils.dip2px(…, 250). pos is reset first, so
     * confirming without scrolling reports 0. With an empty list, confirm still reports 0.
     */
    private static void getWheelView(Context baseActivity, ArrayList<String> list, String title, OnWheelDialogClickListener onDialogClickListener) {
        pos = 0;
        Dialog alertDialog = new Dialog(baseActivity, R.style.MyDialogStyle);
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.choose_grade_dialog, null);
        Window window = alertDialog.getWindow();
        // The window's own attribute object is edited here and also passed as the content's layout
        // params. All of these edits happen before show().
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtils.dip2px(baseActivity, 250);
        attributes.gravity = Gravity.BOTTOM;
        alertDialog.addContentView(view, attributes);
        alertDialog.show();
        // Tapping outside cancels the dialog, and no callback is made.
        alertDialog.setCanceledOnTouchOutside(true);
        WheelView wheelView = view.findViewById(R.id.wheel_grade);
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        setwheelUI(wheelView);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // Only wheel events change pos, and confirm reads the last value written.
        wheelView.setOnItemSelectedListener(index -> {
            pos = index;
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            if (onDialogClickListener != null) {
                onDialogClickListener.onConfirm(pos);
            }
            alertDialog.dismiss();
        });
        view.setOnClickListener(view12 -> alertDialog.dismiss());
    }


    /**
     * Indices shared by addressDialog and bankAreaDialog. Each of those methods resets all three
     * to 0 on entry, and confirm reports them as province, city, district.
     */
    private static int provinceIndex;
    private static int cityIndex;
    private static int districtIndex;

    /**
     * areasBean must be non-empty, and its first entry must have at least one child, because the
     * initial city and district lists are read from areasBean.get(0) and its first child.
     */
    public static void addressDialog(Context context, List<ConfigStoreBean.AreasBean> areasBean, OnAddressChooseListener listener) {
        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;
        Dialog alertDialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.choose_address_dialog, null);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtils.dip2px(context, 250);
        attributes.gravity = Gravity.BOTTOM;
        alertDialog.addContentView(view, attributes);
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("区域选择");
        WheelView wheelProvince = view.findViewById(R.id.wheel_province);
        WheelView wheel_city = view.findViewById(R.id.wheel_city);
        WheelView wheel_district = view.findViewById(R.id.wheel_district);

        wheelProvince.setAdapter(new ArrayWheelAdapter<>(GetProvince(areasBean)));

        wheel_city.setAdapter(new ArrayWheelAdapter<>(getCity(areasBean.get(0).getChildren())));

        wheel_district.setAdapter(new ArrayWheelAdapter<>(getDistrict(areasBean.get(0).getChildren().get(0).getChildren())));

        setwheelUI(wheelProvince);
        setwheelUI(wheel_city);
        setwheelUI(wheel_district);

        wheelProvince.setOnItemSelectedListener(index -> {
            provinceIndex = index;
            // the lower wheels jump back to their first item
            cityIndex = 0;
            districtIndex = 0;
            wheel_city.setCurrentItem(0);

            // Example: with areas [A, B] where B has no children, picking B clears both lower
            // wheels and confirm reports (1, 0, 0).
            List<ConfigStoreBean.AreasBean.ChildrenBeanX> listCity = areasBean.get(index).getChildren();
            if (Util.isEmpty(listCity)) {
                wheel_city.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_city.setAdapter(new ArrayWheelAdapter<>(getCity(listCity)));
            wheel_district.setCurrentItem(0);
            // The districts are read from the first city of the picked province because the city
            // wheel was just set back to item 0.
            List<ConfigStoreBean.AreasBean.ChildrenBeanX.ChildrenBean> listDis = areasBean.get(provinceIndex).getChildren().get(0).getChildren();
            if (Util.isEmpty(listDis)) {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_district.setAdapter(new ArrayWheelAdapter<>(getDistrict(listDis)));
        });

        // Rebuilds only the district wheel, from the current province's child at the picked index.
        // An empty district list clears the wheel and leaves districtIndex at 0.
        wheel_city.setOnItemSelectedListener(index -> {
            cityIndex = index;
            districtIndex = 0;
            wheel_district.setCurrentItem(0);
            List<ConfigStoreBean.AreasBean.ChildrenBeanX.ChildrenBean> list = areasBean.get(provinceIndex).getChildren().get(index).getChildren();
            if (Util.isEmpty(list)) {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_district.setAdapter(new ArrayWheelAdapter<>(getDistrict(list)));
        });

        wheel_district.setOnItemSelectedListener(index -> {
            districtIndex = index;

        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onConfirm(provinceIndex, cityIndex, districtIndex);
            }
            alertDialog.dismiss();
        });
        view.setOnClickListener(view12 -> alertDialog.dismiss());
    }

    /**
     * Follows the same three-level flow and first-entry precondition as addressDialog. Here,
     * though, the beans themselves go to the adapters instead of lists of names, so the text shown
     * comes from how WheelView renders each item object.
     */
    public static void bankAreaDialog(Context context, List<ConfigStoreBean.AdaCityBean> areasBean, OnAddressChooseListener listener) {
        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;
        Dialog alertDialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.choose_address_dialog, null);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtils.dip2px(context, 250);
        attributes.gravity = Gravity.BOTTOM;
        alertDialog.addContentView(view, attributes);
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("地区选择");
        WheelView wheelProvince = view.findViewById(R.id.wheel_province);
        WheelView wheel_city = view.findViewById(R.id.wheel_city);
        WheelView wheel_district = view.findViewById(R.id.wheel_district);

        wheelProvince.setAdapter(new ArrayWheelAdapter<>(areasBean));

        wheel_city.setAdapter(new ArrayWheelAdapter<>(areasBean.get(0).getChildren()));

        wheel_district.setAdapter(new ArrayWheelAdapter<>(areasBean.get(0).getChildren().get(0).getChildren()));

        setwheelUI(wheelProvince);
        setwheelUI(wheel_city);
        setwheelUI(wheel_district);

        wheelProvince.setOnItemSelectedListener(index -> {
            provinceIndex = index;
            // the lower wheels jump back to their first item
            cityIndex = 0;
            districtIndex = 0;
            wheel_city.setCurrentItem(0);

            List<ConfigStoreBean.AdaCityBean.ChildrenBean> listCity = areasBean.get(index).getChildren();
            if (Util.isEmpty(listCity)) {
                wheel_city.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_city.setAdapter(new ArrayWheelAdapter<>(listCity));
            wheel_district.setCurrentItem(0);
            // Kept as a raw List because the district beans go to the adapter unchanged.
            List listDis = areasBean.get(provinceIndex).getChildren().get(0).getChildren();
            if (Util.isEmpty(listDis)) {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_district.setAdapter(new ArrayWheelAdapter<>(listDis));
        });

        wheel_city.setOnItemSelectedListener(index -> {
            cityIndex = index;
            districtIndex = 0;
            wheel_district.setCurrentItem(0);
            List list = areasBean.get(provinceIndex).getChildren().get(index).getChildren();
            if (Util.isEmpty(list)) {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                return;
            }
            wheel_district.setAdapter(new ArrayWheelAdapter<>(list));
        });

        wheel_district.setOnItemSelectedListener(index -> {
            districtIndex = index;

        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onConfirm(provinceIndex, cityIndex, districtIndex);
            }
            alertDialog.dismiss();
        });
        view.setOnClickListener(view12 -> alertDialog.dismiss());
    }

    /**
     * Name lists keep the beans' order, so wheel positions are valid indices into the source
     * lists.
     */
    private static List<String> GetProvince(List<ConfigStoreBean.AreasBean> list) {
        ArrayList<String> province = new ArrayList<>();
        for (ConfigStoreBean.AreasBean areasBean : list) {
            province.add(areasBean.getName());
        }
        return province;
    }

    private static List<String> getCity(List<ConfigStoreBean.AreasBean.ChildrenBeanX> list) {
        ArrayList<String> city = new ArrayList<>();
        for (ConfigStoreBean.AreasBean.ChildrenBeanX childrenBeanX : list) {
            city.add(childrenBeanX.getName());
        }
        return city;
    }

    private static List<String> getDistrict(List<ConfigStoreBean.AreasBean.ChildrenBeanX.ChildrenBean> list) {
        ArrayList<String> district = new ArrayList<>();
        for (ConfigStoreBean.AreasBean.ChildrenBeanX.ChildrenBean childrenBean : list) {
            district.add(childrenBean.getName());
        }
        return district;
    }


    /**
     * Common look for every wheel. It starts at item 0, which the index fields assume, and it is
     * non-cyclic so the ends do not wrap. The centre text is darker than the outer items.
     */
    private static void setwheelUI(WheelView wheelView) {
        wheelView.setCurrentItem(0);
        wheelView.setTextSize(18);
        wheelView.setTextColorOut(Color.parseColor("#BFBFBF"));
        wheelView.setTextColorCenter(Color.parseColor("#333333"));
        wheelView.setIsOptions(true);
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(2f);
    }


    /**
     * Photo-source chooser. Cancel only dismisses, while the other two buttons call selectPics or
     * selectCamera and then dismiss. Its height wraps the content, and the decor view gets 10 px
     * side padding, unlike the wheel dialogs.
     */
    public static void showChooseDialog(Context baseActivity, OnSelectPhotoListener onSelectPhotoListener) {

        final Dialog alertDialog = new Dialog(baseActivity, R.style.MyDialogStyle);

        View view = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_to_check_photo, null);
        Window window = alertDialog.getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(10, 0, 10, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        attributes.gravity = Gravity.BOTTOM;
        alertDialog.addContentView(view, attributes);

        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        view.findViewById(R.id.tv_pics).setOnClickListener((v) -> {
            if (onSelectPhotoListener != null) {
                onSelectPhotoListener.selectPics();
            }
            alertDialog.dismiss();
        });
        view.findViewById(R.id.tv_camera).setOnClickListener((v) -> {
            if (onSelectPhotoListener != null) {
                onSelectPhotoListener.selectCamera();
            }
            alertDialog.dismiss();
        });

    }


    /**
     * Callbacks for showChooseDialog's picture and camera buttons.
     */
    public interface OnSelectPhotoListener {
        void selectPics();

        void selectCamera();
    }

    /**
     * index is a position in the list the dialog was built from, or 0 if the wheel was never
     * moved.
     */
    public interface OnWheelDialogClickListener {
        void onConfirm(int index);
    }

    public interface OnAddressChooseListener {
        /**
         * Arguments are the first-, second- and third-level indices in that order.
         */
        void onConfirm(int first, int second, int third);
    }
}
