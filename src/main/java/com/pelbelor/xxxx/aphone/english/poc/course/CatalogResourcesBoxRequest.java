/*
 * Loads the resource box for one catalog, optionally scoped to a task, through postEdu. A result
 * callback then post-processes the parsed CatalogResources so each resource in
 * catalog_resource_list carries the caller's course type and a catalog id. courseType is never
 * sent to the server; it is only written into the parsed entities.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CatalogResources;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class CatalogResourcesBoxRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        // Three Integer arguments are expected in the order catalog id, course type, task id.
        return build((int) params[0],(int) params[1], (int) params[2]);
    }

    public static Request2 build(int catalogId, int courseType, int taskId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog_id", catalogId);

        // task_id is sent only when it is positive, so 0 sends no task_id.
        if (taskId > 0) {
            params.put("task_id",taskId);
        }

        params.put("op_path", "course.study.getcatalogresourcesbox");

        TypeToken<CatalogResources> typeToken = new TypeToken<CatalogResources>() {
        };
        Request2<CatalogResources> request2 = new ReaderResult<>(typeToken).postEdu(params);


        // The callback changes the parsed entities in place rather than building new ones.
        request2.setResultCallback(new Request2.ResultCallback<CatalogResources>() {
            @Override
            public void onResult(AbsResult<CatalogResources> result) {
                if (result.getR()) {
                    CatalogResources catalogResources = result.getT();
                    List<CourseResourceEntity> resourceLists = catalogResources.catalog_resource_list;
                    // A null or empty resource list is left as it is.
                    if (resourceLists != null && resourceLists.size() > 0) {
                        for (int i = 0; i < resourceLists.size(); i++) {
                            resourceLists.get(i).course_type = courseType;
                            // course_type is overwritten on every entry, but only a zero
                            // catalog_id is replaced. For example, entries with 0 and 57 under
                            // catalogId 12 end up with 12 and 57.
                            if (resourceLists.get(i).catalog_id == 0) {
                                resourceLists.get(i).catalog_id = catalogId;
                            }
                        }
                    }

                }
            }
        });

        return request2;

    }
}
