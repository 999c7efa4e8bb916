/*
 * Binds a list of feature settings from ModuleData to rows of an Android ListView, and restores
 * each row's stored value through ToolUtils using the item's key. getView reuses rows through a
 * ViewHolder tag and picks one of several row layouts by item type: a switch (types 0 and 1) or a
 * button row (types 2 to 6). Each type attaches a listener that gets this adapter, the position
 * and, for most types, the holder. Before the switch state is read, a type 1 item is turned off if
 * the signed-in user's level for appName is below the item's level.
 */
package app.module.data.ui.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.torvazo.tool.common.Json.UserLoginInfo;
import com.xuexiang.xui.R;

import java.util.concurrent.atomic.AtomicReference;

import app.data.core.common.AppSession;
import app.module.data.model.MenuClickListener;
import app.module.data.model.AudioPickClickListener;
import app.module.data.model.RechargeClickListener;
import app.module.data.model.EditItemClickListener;
import app.module.data.model.FilePickClickListener;
import app.module.data.model.HelpClickListener;
import app.module.data.model.InputClickListener;
import app.module.data.model.ModuleData;
import app.module.data.model.SwitchChangeListener;
import app.module.data.model.ViewHolder;
import app.ui.toast.util.device.CommonUtils;
import app.tool.util.ToolUtils;

public class FeatureAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final ModuleData data;
    public String appName;
    public final Activity activity;
    /**
     * The activity is used both to build the inflater and as the context for every ToolUtils read
     * and write.
     */
    public FeatureAdapter(Activity activity, ModuleData data,String appName) {
        this.appName=appName;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.data = data;
    }

    /**
     * Returns the level of the first AppSession.userInfo entry whose app matches appName ignoring
     * case, or 0 when no entry matches.
     */
    public static int getUserLevel(String appName){

        for (UserLoginInfo.UserInfoBean userInfo : AppSession.userInfo) {
            if (userInfo.getApp().equalsIgnoreCase(appName)) {
                return userInfo.getLevel();
            }
        }
        return 0;
    }
    @Override
    public int getCount() {
        return data.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are only stable while the list is unchanged.
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 定义一个ViewHolder，用来存储item的控件
        ViewHolder holder;
        View item;

        // 判断是否可以重用convertView
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent skips the parent's layout params; the InflateParams
            // warning is suppressed above.
            item = inflater.inflate(R.layout.item, null);

            // 初始化子项中的各个控件
            holder.label = item.findViewById(R.id.item_label);
            holder.valueText = item.findViewById(R.id.item_value);
            holder.switcher = item.findViewById(R.id.switcher);
            holder.container = item.findViewById(R.id.linear);
            holder.title = item.findViewById(R.id.item_title);
            holder.description = item.findViewById(R.id.item_description);
            holder.icon = item.findViewById(R.id.item_icon);
            holder.summary = item.findViewById(R.id.item_summary);

            // The tag lets a recycled convertView skip the findViewById lookups on later binds.
            item.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            item = convertView;
        }

        // 获取当前项的数据
        int type = data.getData().get(position).getType();
        // The item's required level is stored under key + "_level" each time the row is bound.
        ToolUtils.saveValue(activity, data.getData().get(position).getKey() + "_level", data.getData().get(position).getLevel());

        // The check runs before type 0 is remapped to 1, so only items whose stored type is 1 are
        // forced off. For example, a user at level 1 and an item at level 2 gets its key stored as
        // false.
        if (type == 1) {
            for (UserLoginInfo.UserInfoBean userInfo : AppSession.userInfo) {
                if (userInfo.getApp().equalsIgnoreCase(appName)) {
                    if(userInfo.getLevel()<data.getData().get(position).getLevel()){
                        ToolUtils.saveValue(activity,data.getData().get(position).getKey(),false);
                        break;
                    }
                }
            }
        }
        // Hidden only when the top title is empty. The value "-" keeps the description row visible
        // but blank, so "-" shows an empty header.
        if (CommonUtils.isEmpty(data.getData().get(position).getTopTitle()) && !"-".equals(data.getData().get(position).getTopTitle())) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setText("-".equals(data.getData().get(position).getTopTitle()) ? "" : data.getData().get(position).getTopTitle());
            holder.description.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.isEmpty(data.getData().get(position).getHelp())) {
            // A zero resource clears the help image left by a recycled row that had help text.
            holder.icon.setBackgroundResource(0);
        } else {
            holder.icon.setBackgroundResource(R.drawable.help);
        }
        // The listener is replaced on every bind because the holder may carry a listener for
        // another position.
        holder.icon.setOnClickListener(new HelpClickListener(this, position));


        // 设置控件数据
        holder.label.setText(data.getData().get(position).getTitle());
        // Reset on each bind because switch rows set this to false and their views can be reused
        // for button rows.
        holder.container.setClickable(true);
        // 根据数据类型切换控件的visibility属性并更新数据
        if (type == 0) {
            // Type 0 is shown exactly like a switch row.
            type = 1;
        }
        switch (type) {
            case 1:
                holder.valueText.setText(data.getData().get(position).getText());
                showOnly(item, R.id.switcher); // 只显示开关控件
                holder.container.setClickable(false);
                // 设置开关状态变化监听
                holder.switcher.setOnCheckedChangeListener(new SwitchChangeListener(this, position, holder));
                // 设置选中状态
                if (!CommonUtils.isEmpty(data.getData().get(position).getKey())) {
                    // The saved boolean is read only when the key is non-empty, with false as the
                    // default.
                    holder.switcher.setChecked(ToolUtils.getBoolean(activity, data.getData().get(position).getKey(), false), false);
                }
                break;
            case 2:
                // The path is wrapped so the listener and the row share one mutable holder.
                // Concatenation uses the reference's toString, which shows the current value.
                AtomicReference<String> audioPath = new AtomicReference<>(ToolUtils.getValue(activity, data.getData().get(position).getKey(), data.getData().get(position).getDefaultX()));
                holder.valueText.setText(data.getData().get(position).getText() + ":" + audioPath);
                showOnly(item, R.id.button_layout); // 只显示按钮布局
                holder.summary.setText(data.getData().get(position).getButtonTitle());
                holder.container.setOnClickListener(new AudioPickClickListener(this, position, holder, audioPath));
                break;
            case 3:
                AtomicReference<String> inputValue = new AtomicReference<>(ToolUtils.getValue(activity, data.getData().get(position).getKey(), data.getData().get(position).getDefaultX()));
                holder.valueText.setText(data.getData().get(position).getText() + ":" + inputValue);
                showOnly(item, R.id.button_layout); // 只显示按钮布局
                holder.summary.setText(data.getData().get(position).getButtonTitle());
                holder.container.setOnClickListener(new InputClickListener(this, position, holder, inputValue));
                break;
            case 4:
                // Menu rows read their shown value from key + "_value", not from the plain key
                // used by types 2, 3, 5 and 6.
                String value = ToolUtils.getValue(activity, data.getData().get(position).getKey() + "_value", data.getData().get(position).getDefaultX());
                holder.valueText.setText(data.getData().get(position).getText() + ":" + value);
                showOnly(item, R.id.button_layout); // 只显示按钮布局
                holder.summary.setText(data.getData().get(position).getButtonTitle());
                holder.container.setOnClickListener(new MenuClickListener(this, position, holder));
                break;
            case 5:
                holder.summary.setText(data.getData().get(position).getButtonTitle());
                String editValue= ToolUtils.getValue(activity, data.getData().get(position).getKey(), data.getData().get(position).getDefaultX());
                holder.valueText.setText(data.getData().get(position).getText() + ":" + editValue);
                showOnly(item, R.id.button_layout); // 只显示按钮布局
                holder.container.setOnClickListener(new EditItemClickListener(this, position, holder));
                break;
            case 6:
                AtomicReference<String> filePath = new AtomicReference<>(ToolUtils.getValue(activity, data.getData().get(position).getKey(), data.getData().get(position).getDefaultX()));
                holder.valueText.setText(data.getData().get(position).getText() + ":" + filePath);
                showOnly(item, R.id.button_layout); // 只显示按钮布局
                holder.summary.setText(data.getData().get(position).getButtonTitle());
                holder.container.setOnClickListener(new FilePickClickListener(this, position, holder, filePath));
                break;
        }

        // 设置控件显示的文本
        StringBuilder titles = new StringBuilder();
        // Builds the version label. With codeStart 5 and codeEnd 0, it gives "(nameStart - New)".
        // With codeStart 0 and codeEnd 0, it gives the all-versions text. With codeStart 0 and
        // codeEnd 3, it gives the minimum-version text followed by nameEnd.
        if (data.getData().get(position).getCodeStart() != 0) {
            titles.append("(");
            titles.append(data.getData().get(position).getNameStart());
            titles.append(" - ");
            titles.append(data.getData().get(position).getCodeEnd()<1?"New":data.getData().get(position).getNameEnd());
            titles.append(")");
        } else if (data.getData().get(position).getCodeEnd() < 1) {
            titles.append("全版本支持");
        } else {
            titles.append("最低适配-");
            titles.append(data.getData().get(position).getNameEnd());
        }

        // Set on every bind so a recycled row never keeps the label of its previous item.
        holder.title.setText(titles);

        return item;
    }

    /**
     * 只显示指定的控件，隐藏其他控件
     *
     */
    public final void showOnly(View item, int viewIdToShow) {
        // 定义各个控件的资源ID
        int[] ids = {R.id.switcher, R.id.button_layout};
        // 仅在显示按钮布局时显示summary控件
        item.findViewById(R.id.item_summary).setVisibility(viewIdToShow == R.id.button_layout ? View.VISIBLE : View.GONE);
        // 只显示指定控件
        for (int id : ids) {
            // Exactly one of the switch and the button layout ends up visible when the id passed
            // in is one of the two. Any other id hides both, and the summary as well.
            item.findViewById(id).setVisibility(viewIdToShow == id ? View.VISIBLE : View.GONE);
        }
    }


    public final void showPermissionDenied() {
        // Shows a "not enough permission" dialog whose confirm button opens recharge through
        // RechargeClickListener, which holds this adapter. The cancel button gets no listener
        // here.
        MessageDialog.show("权限不足", "对不起,您的帐号不支持此功能,请充值或者升级后使用", "充值", "取消").setOkButton(new RechargeClickListener(this));
    }


}
