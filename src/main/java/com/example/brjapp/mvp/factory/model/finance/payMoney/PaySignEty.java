/*
 * Empty class with no fields; parsing into it keeps no data.
 */
package com.example.brjapp.mvp.factory.model.finance.payMoney;

public class PaySignEty {
}
