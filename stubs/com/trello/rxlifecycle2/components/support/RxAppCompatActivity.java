// Stand-in for RxLifecycle's RxAppCompatActivity (com.trello.rxlifecycle2.components.support): the served one
// extends the support AppCompatActivity; this one extends the androidx AppCompatActivity.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

/** An AppCompatActivity whose lifecycle Rx streams can follow. */
public class RxAppCompatActivity extends AppCompatActivity {
}
