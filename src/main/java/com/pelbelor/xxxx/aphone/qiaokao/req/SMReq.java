/*
 * Serializable pair of menu_id and book_id, plus a refresh flag that the constructor leaves false.
 */
package com.pelbelor.xxxx.aphone.qiaokao.req;

import java.io.Serializable;

public class SMReq implements Serializable {
  public int menu_id;
  public int book_id;
  public boolean refresh;
  
  public SMReq(int menu_id, int book_id){
    this.menu_id = menu_id;
    this.book_id = book_id;
    
  }

}
