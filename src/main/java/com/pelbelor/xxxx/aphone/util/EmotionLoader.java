/*
 * Loads the emoji list from the asset emotion/emotion.json once, through a lazily created
 * singleton bound to the application context. It builds two lookup maps between each entry's name
 * and text. Reading tries a file-descriptor stream first and falls back to AssetManager.open, and
 * the file is joined line by line and parsed by Gson into EmotionEntity objects. The getters
 * return the live list and maps, so every caller shares the same instances.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.EmotionEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class EmotionLoader {
    /**
     * Name to text; when two entries share a name, the later entry's text wins.
     */
    private HashMap<String, String> textByName; // 表情名称映射
    /**
     * Text to name; when two entries share a text, the later entry's name wins.
     */
    private HashMap<String, String> nameByText;
    private static EmotionLoader instance;
    private Context context;

    private EmotionLoader(Context context){
        this.context =context;
        fillMaps();
    }
    private InputStream openAssetStream(String assetName) {
        InputStream inputStream=null;
        try {
            // openFd works only for uncompressed assets and throws an IOException otherwise, which
            // sends the read to the plain open fallback.
            AssetFileDescriptor d = context.getResources().getAssets().openFd(assetName);
            inputStream = d.createInputStream();
        }catch (IOException e){
            inputStream= openAsset(context,assetName);
        }
        return inputStream;
    }
    public static EmotionLoader getInstance() {
        if (instance == null)
            instance = new EmotionLoader(OauthApplicationLike.getOauthApplicationContext());
        return instance;
    }
    private void fillMaps() {
        // emotions is assigned before the maps are filled, so the list and both maps come from the
        // same parse.
        emotions= parseEmotions();
        if (textByName == null)
            textByName = new HashMap<>();
        if (nameByText == null)
            nameByText = new HashMap<>();
        for (EmotionEntity e : emotions) {
            textByName.put(e.name, e.text);
            nameByText.put(e.text, e.name);
        }
    }
    private InputStream openAsset(Context context,String assetName) {
        try {
            return context.getAssets().open(assetName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    private ArrayList<EmotionEntity> emotions;
        private String readAssetText(String assetName) {
            InputStream is = null;
            BufferedReader br = null;
            StringBuffer text = new StringBuffer();

            try {
                is = openAssetStream(assetName);
                if (is == null)
                    return null;
               br= new BufferedReader(new InputStreamReader(is));

                // Lines are appended without their line breaks. For JSON this only removes
                // whitespace between tokens, since strings cannot contain raw newlines.
                while (true)
                {
                    String line = br.readLine();
                    if (line == null)
                    {
                        break;
                    }
                    text.append(new String(line.getBytes(), "utf-8"));
                }

                return text.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (is != null)
                    try {
                        is.close();
                        br.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
            return null;
        }

    private ArrayList<EmotionEntity> parseEmotions() {
        String json = readAssetText("emotion/emotion.json");
        // The TypeToken carries the generic List<EmotionEntity> type to Gson, whose default List
        // implementation is ArrayList, matching the declared return type.
        return new Gson().fromJson(json, new TypeToken<List<EmotionEntity>>(){}.getType());
    }

    public HashMap<String, String> getTextByName() {
        return textByName;
    }

    public HashMap<String, String> getNameByText() {
        return nameByText;
    }

    public ArrayList<EmotionEntity> getEmotions() {
        return  emotions;
    }


}
