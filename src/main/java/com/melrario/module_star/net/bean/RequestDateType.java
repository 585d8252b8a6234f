/*
 * Period values a luck query can name, one constant per time span.
 */
package com.melrario.module_star.net.bean;

public enum RequestDateType {
    today,
    yesterday,
    tomorrow,
    month,
    week,
    year

}
