package listener;

import com.velvalix.frame.diandu.bean.Catalog;

/** A tap on a chapter of a book's catalog. */
public interface CatalogClickListener {
    void onCatalogClick(Catalog catalog);
}
