/*
 * Lower-case names of the twelve signs, with aries first and pisces last.
 */
package com.melrario.module_star.net.bean;

public enum RequestStarType {
    aries,
    taurus,
    gemini,
    cancer,
    leo,
    virgo,
    libra,
    scorpio,
    sagittarius,
    capricorn,
    aquarius,
    pisces
}
