/*
 * Demo screen whose one button reports an ad show and then fetches tracking tags. Each click
 * builds a reward YAdInfos, sends it through YSky.trackAdShowSuccess, then calls
 * JLJZApi.getTrackTags and logs either the returned JSON or the error text.
 */
package com.talrevo.base.main

import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.talrevo.base.JLJZApi
import com.talrevo.base.YSky
import com.talrevo.base.mode.LuckTypeId
import com.talrevo.base.mode.YAdInfos
import com.talrevo.base.yok.YTrackTagCallBack
import com.talrevo.luck.mergedep.R

import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.btn_1).setOnClickListener {
            // The 5.6 passed here is rescaled in YAdInfos' init by the stored analytice_unit, so
            // it may be reported as 56.0 or 560.0.
            YSky.trackAdShowSuccess(
                YAdInfos(
                    ecpm = 5.6, luckTypeId = LuckTypeId.REWARD, luckId = "af1454455f4554"
                ).setNetworkFirmIdF("2").setAdPlacementNameF("test")
            )
            JLJZApi.getInstance().getTrackTags(object : YTrackTagCallBack {
                override fun success(jsonObject: JSONObject?) {
                    Log.d("xxxxxx","suz $jsonObject")
                }

                override fun error(s: String) {
                    Log.d("xx",s)
                }
            })
        }
    }
}
