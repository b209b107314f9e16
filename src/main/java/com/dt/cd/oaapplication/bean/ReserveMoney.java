package com.dt.cd.oaapplication.bean;

/** One payment row of the reserve manager's deposit proof (the row's views hold its values). */
public class ReserveMoney {
}
