/*
 * Turns an array of JSON parameter descriptions into typed Java arguments and calls a static start
 * method by reflection. Each entry is parsed into a map of class_name, type and value, and the
 * type decides both how value is converted and which Class goes into the parameter-type array. The
 * class named by the first entry is the one searched for start, but that slot is then replaced by
 * Context and filled with the activity, so the first entry's value is never passed. Any exception
 * in parsing, lookup or the call is caught and printed, and the caller gets no result or signal.
 */
package com.pelbelor.xxxx.aphone.util.web;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.base.BaseActivity;
import zhl.common.utils.JsonHp;

/*
* 按传入的参数描述，通过反射调用第一个参数所指类的静态 start 方法
* */

public class WebMethodInvoker {
    /**
     * methods needs at least one entry; with an empty array, reading parameterTypes[0] throws and
     * the catch absorbs it.
     */
    public static void launch(String[] methods, BaseActivity baseActivity) {
        try{
            String name[] = new String[methods.length];
            Class parameterTypes[] = new Class[methods.length];
            Object parameterValue[] = new Object[methods.length];
            for(int i = 0; i < methods.length; ++i) {
                String paramsSTR = methods[i];
                // With Object as the value type, Gson gives JSON objects back as maps and arrays
                // as lists, which the casts below rely on; scalar values are cast to String, so
                // they must arrive as JSON strings, e.g. "value":"12" for an int.
                Map<String,Object> params = JsonHp.getGson().fromJson(paramsSTR, new TypeToken<HashMap<String, Object>>(){}.getType());
                name[i] = (String) params.get("class_name");
                String type = (String) params.get("type");
                Object value = params.get("value");
                // A missing type makes this switch throw a NullPointerException, which ends the
                // whole call in the catch.
                switch (type){
                    case "jsonObject":
                        Class tmpClass = Class.forName(name[i]);
                        // The map is written back to JSON and read again as the named class,
                        // turning the generic map into a typed object.
                        String objSTR = JsonHp.getGson().toJson((Map<String, Object>)value);
                        Object obj = JsonHp.getGson().fromJson(objSTR,tmpClass);
                        parameterTypes[i] = tmpClass;
                        parameterValue[i] = obj;

                        break;
                    case "jsonArray":
                        Class tmpClassArray = Class.forName(name[i]);
                        List<Map<String,Object>> objListSTR = (List<Map<String, Object>>)value;
                        List tmpList = new ArrayList();
                        for(Map<String, Object> item : objListSTR) {
                            String itemSTR = JsonHp.getGson().toJson(item);
                            Object objItem = JsonHp.getGson().fromJson(itemSTR,tmpClassArray);
                            tmpList.add(objItem);
                        }
                        // The declared type is the runtime class of the list, ArrayList, so
                        // getMethod only matches a start method declaring exactly that type.
                        parameterTypes[i] = tmpList.getClass();
                        parameterValue[i] = tmpList;
                        break;

                    case "Boolean":
                        parameterTypes[i] = Boolean.class;
                        parameterValue[i] = Boolean.valueOf((String) value);
                        break;

                    case "int":
                        // Integer.TYPE is the primitive int class, so this matches a parameter
                        // declared int, while the Integer case matches the boxed type; invoke
                        // unboxes the value.
                        parameterTypes[i] = Integer.TYPE;
                        parameterValue[i] = Integer.valueOf((String)value);
                        break;

                    case "Integer":
                        parameterTypes[i] = Integer.class;
                        parameterValue[i] = Integer.valueOf((String) value);
                        break;

                    case "Long":
                        parameterTypes[i] = Long.class;
                        parameterValue[i] = Long.valueOf((String) value);
                        break;

                    case "long":
                        parameterTypes[i] = Long.TYPE;
                        parameterValue[i] = Long.valueOf((String)value);
                        break;

                    case "boolean":
                        parameterTypes[i] = Boolean.TYPE;
                        parameterValue[i] = Boolean.valueOf((String)value);
                        break;
                    default:
                        // Other types use class_name as the declared type and pass the parsed
                        // value unchanged, e.g. type String with class_name java.lang.String.
                        parameterTypes[i] = Class.forName(name[i]);
                        parameterValue[i] = value;
                        break;
                }
            }

            Class firstClass = parameterTypes[0];
            // Start is therefore looked up as start(Context, ...), with the rest of the types in
            // entry order.
            parameterTypes[0] = Context.class;
            Method method = firstClass.getMethod("start", parameterTypes);
            parameterValue[0] = baseActivity;
            // The null receiver works only because start is static.
            method.invoke(null, parameterValue);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void invoke(String[] methods, BaseActivity baseActivity) {
        launch(methods, baseActivity);
    }
}
