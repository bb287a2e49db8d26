/*
 * Holds a parsed catalog answer, an error code and message next to the chapter list, which it
 * exposes through getters only.
 */
package model;

import com.velvalix.frame.diandu.http.dto.entity.MathCatalog;

import java.util.List;

/** The chapter tree of a math book. */
public class MathCatalogResponse {
    private int errcode;
    private String errmsg;
    private List<MathCatalog> catalogs;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<MathCatalog> getCatalogs() {
        return catalogs;
    }
}
