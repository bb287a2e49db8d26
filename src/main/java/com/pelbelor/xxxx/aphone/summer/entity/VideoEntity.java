/*
 * Serializable video lesson listing: a series type id and a list of catalog modules, each with
 * source, image and audio ids, play count, add time, sort order, lock, title, media and subtitle
 * URLs, video id, duration and material ids.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 名师微课entity
 */
public class VideoEntity implements Serializable {


    public int series_type_id;

    public List<CatalogModuleListBean> catalog_module_list;

    public static class CatalogModuleListBean implements Serializable {


        /**
         * source_id : 19497
         * image_id : 2482
         * audio_id : 2497
         * catalog_module_id : 3
         * material_ids : [3506]
         * play_count : 0
         * add_time : 1566971563
         * sort : 10
         * lock : 2
         * catalog_module_title : 不规则运动的例题讲解
         * video_url :
         * audio_url :
         * srt_url :
         */

        public int source_id;
        public int image_id;
        public int audio_id;
        public int catalog_module_id;
        public int play_count;
        public int add_time;
        public int sort;
        public int lock;
        public String catalog_module_title;
        public String video_url;
        public String image_url;
        public String audio_url;
        public String srt_url;

        public int video_id;
        public int video_duration;
        /**
         * The sample shows an array such as [3506]; typed List<Integer>, so each element unboxes
         * to int and a null element would throw on unboxing.
         */
        public List<Integer>  material_ids;
    }

}
