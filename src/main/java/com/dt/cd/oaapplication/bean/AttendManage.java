package com.dt.cd.oaapplication.bean;

/** Element of a list that PartnerCheckActivity declares and never fills. */
public class AttendManage {
}
