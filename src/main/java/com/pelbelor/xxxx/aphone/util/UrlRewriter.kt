/*
 * Upgrades URLs ending in "sh", "gz" or "bj" to https and swaps their host for the matching
 * hivoice.cn host; other URLs come back unchanged.
 */
package com.pelbelor.xxxx.aphone.util

object UrlRewriter {
    fun rewriteUrl(urlStr: String): String {
        var url = urlStr
        val builder = StringBuffer()
        try {
            if(url.endsWith("sh") || url.endsWith("gz") || url.endsWith("bj")){
                if (url.startsWith("http:")) {
                    builder.append("https")
                    url = url.substring(4)
                    builder.append(url)
                    url = builder.toString()
                }
                val subUrl = url.substring(8)
                val arr = subUrl.split("/")
                if(url.endsWith("sh")){
                    url = url.replace(arr[0],"edush.hivoice.cn")
                } else if(url.endsWith("gz")){
                    url = url.replace(arr[0],"edugz.hivoice.cn")
                } else if(url.endsWith("bj")){
                    url = url.replace(arr[0],"edubj.hivoice.cn")
                }
                return url
            }else{
                builder.append(url)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

        return builder.toString()
    }
}
