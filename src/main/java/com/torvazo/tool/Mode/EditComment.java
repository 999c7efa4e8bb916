package com.torvazo.tool.Mode;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvazo.tool.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;

import app.tool.util.ToolUtils;

@Page(anim = CoreAnim.slide, name = "评论内容")
public class EditComment extends XPageFragment {

    @BindView(R.id.editTextTextPersonName)
    public EditText mEdit;

    @Override
    public void initListeners() {
        // Reads Soul_KEY_CommentMsg, the key onClick saves under. When the key is absent, the
        // field starts empty.
        SharedPreferences sp = requireContext().getSharedPreferences("com.torvazo.tool_preferences", Context.MODE_PRIVATE);
        mEdit.setText(sp.getString("Soul_KEY_CommentMsg", ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_edit_soul;
    }

    @Override
    public void initViews() {

    }

    @OnClick(R.id.edit_button)
    public void onClick() {
        // Saves the text as typed, including an empty string, and then runs popToBack.
        ToolUtils.putString(requireContext(), "Soul_KEY_CommentMsg", mEdit.getText().toString());
        popToBack();
    }
}
