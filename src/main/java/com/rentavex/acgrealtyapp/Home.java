package com.rentavex.acgrealtyapp;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen both splash screens hand off to.
 */
public class Home extends AppCompatActivity {
}
