/*
 * Turns a book's catalog JSON into a CataLogBean. The bean holds a flat, pre-order list of every
 * node, and each node also carries its own list of direct children. parseCatalog reads the
 * top-level fields and hands the catalog array to the recursive parseChildren. parseChildren
 * appends each node to the shared flat list before descending and tags it with its depth, where
 * the top level is 1. A static flag records whether any node had children. loadCatalog and
 * loadMathCatalog read the JSON from files through ResourceUtils, and the math variant maps it
 * with Gson instead.
 */
package com.velvalix.frame.diandu.request;

import com.google.gson.Gson;
import com.velvalix.frame.diandu.bean.CataLogBean;
import com.velvalix.frame.diandu.bean.Catalog;
import com.velvalix.frame.diandu.http.dto.entity.MathCatalog;
import com.velvalix.frame.diandu.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MathCatalogResponse;

public class CatalogRequest {
    /**
     * parseChildren only ever sets this to true, so parseCatalog must reset it before each parse,
     * as it does.
     */
    private static boolean hasChild = false;

    public static CataLogBean parseCatalog(String catalogContent) {
        CataLogBean cataLogBean = new CataLogBean();
        hasChild = false;
        try {
            List<Catalog> catalogList = new ArrayList<>();
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(catalogContent);
            cataLogBean.setBookID(jsonObject.optString("bookID",""));
            cataLogBean.setErrcode(jsonObject.optInt("errcode",0));
            cataLogBean.setErrmsg(jsonObject.optString("errmsg",""));
            // getJSONArray throws when "catalog" is missing. The catch then returns the bean with
            // only bookID, errcode and errmsg set, without a catalog list or hasChild.
            JSONArray catalogArray = jsonObject.getJSONArray("catalog");
            parseChildren(catalogArray, 0, catalogList);
            cataLogBean.setCatalogList(catalogList);
            cataLogBean.setHasChild(hasChild);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cataLogBean;
    }

    /**
     * Returns only the direct nodes of jsonArray, for the caller's setChildren, while list
     * collects every node of the tree in visit order. For example, a chapter with two sections
     * yields [chapter, s1, s2] in list but [chapter] from the top call.
     */
    private static List<Catalog> parseChildren(JSONArray jsonArray, int parentType, List<Catalog> list) {
        int type = parentType + 1;
        List<Catalog> catalogList = new ArrayList<>();
        try {
            int size = jsonArray.length();
            JSONObject jsonObject = null;
            Catalog catalog = null;
            for (int i = 0; i < size; i++) {
                jsonObject = jsonArray.getJSONObject(i);
                catalog = new Catalog();

                catalog.setBeginIndex(jsonObject.optInt("beginIndex"));
                catalog.setBeginPageName(jsonObject.optString("beginPageName"));
                catalog.setBeginPage(jsonObject.optInt("beginPage"));
                catalog.setEndIndex(jsonObject.optInt("endIndex"));
                catalog.setEndPageName(jsonObject.optString("endPageName"));
                catalog.setEndPage(jsonObject.optInt("endPage"));
                catalog.setNodeID(jsonObject.optString("nodeID",""));
                catalog.setPid(jsonObject.optString("pid",""));
                catalog.setNodeName(jsonObject.optString("nodeName", ""));

                catalog.setType(type);
                // getJSONArray throws if a node lacks "children". The catch here then ends this
                // level before the node is added, keeps the earlier siblings, and lets the parent
                // level go on.
                JSONArray childArray = jsonObject.getJSONArray("children");

                // Added before recursing, so a parent always precedes its descendants in the flat
                // list.
                list.add(catalog);

                boolean isNodeLeaf = false;
                //如果没有孩子节点
                if (null == childArray || childArray.length() == 0) {
                    isNodeLeaf = true;
                } else {
                    hasChild = true;
                    List<Catalog> tempList = parseChildren(childArray, type, list);
                    catalog.setChildren(tempList);
                }

                catalog.setHasChild(!isNodeLeaf);
                catalogList.add(catalog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return catalogList;
    }

    public static CataLogBean loadCatalog(String path) {
        String json = ResourceUtils.readBookJson(path);
        CataLogBean catalogs = CatalogRequest.parseCatalog(json);
        return catalogs;
    }

    /**
     * Any exception while reading or mapping the file returns null instead of propagating, so
     * callers have to handle a null list.
     */
    public static List<MathCatalog> loadMathCatalog(String path) {
        try {
            String json = ResourceUtils.readNewBookJson(path);
            Gson gson = new Gson();
            MathCatalogResponse mathCatalogResponse =
                    gson.fromJson(json, MathCatalogResponse.class);
            List<MathCatalog> catalogList = mathCatalogResponse.getCatalogs();
            return  catalogList;
        }catch (Exception e){
            return null;
        }
    }
}
