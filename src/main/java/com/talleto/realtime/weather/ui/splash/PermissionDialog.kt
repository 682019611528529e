/*
 * Shows a full-screen dimmed dialog that explains one permission, chosen by code: "0" for device
 * access and "1" for storage. show only proceeds while that code's flag is unset. dismiss sets the
 * flag, so once an instance is dismissed it never shows again. The texts are filled in right after
 * super.show, and the back key finishes the owner activity.
 */
package com.talleto.realtime.weather.ui.splash

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.TextView
import com.talleto.realtime.weather.R

/**
 * The constructor value replaces the "0" default. A null code, or anything other than "0" or "1",
 * matches no branch, so show does nothing.
 */
class PermissionDialog(context: Context, code: String?) : Dialog(context) {

    private var isDismiss = false
    private var isDismiss1 = false
    private var code: String? = "0"

    init {
        this.code = code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission)
        // #80000000 is black at about 50% alpha, which dims the screen behind the card.
        window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Called after super.show, because the first show triggers onCreate, which sets the content
     * view these lookups need.
     */
    private fun initView(){
        if(code.equals("0")){
            findViewById<TextView>(R.id.tv_permission_name).text = "设备权限"
            findViewById<TextView>(R.id.tv_permission_content).text = "用于识别设备，进行设备安全保障等功能"
        }else if(code.equals("1")){
            findViewById<TextView>(R.id.tv_permission_name).text = "存储权限"
            findViewById<TextView>(R.id.tv_permission_content).text = "用于缓存图片，存储相关必要信息"
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ownerActivity != null) {
                ownerActivity!!.finish()
            }
        }
        return true
    }

    /**
     * For example, with code "1" the first call shows the dialog. After dismiss sets isDismiss1,
     * any later call on this instance returns without showing.
     */
    override fun show() {
        Log.e("Permissdialog","show:"+ System.currentTimeMillis()+" code = "+code)
        if(code.equals("0")){
            if(!isDismiss) {
                super.show()
                initView()
            }
        }else if(code.equals("1")){
            if(!isDismiss1) {
                super.show()
                initView()
            }
        }
    }

    override fun dismiss() {
        Log.e("Permissdialog","dismiss:"+ System.currentTimeMillis()+" code = "+code)

        // Only codes "0" and "1" record a flag, and the window is dismissed either way.
        if(code.equals("0")){
            isDismiss = true
        }else if(code.equals("1")){
            isDismiss1 = true
        }
        super.dismiss()
    }

}
