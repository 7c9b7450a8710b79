/*
 * Turns a millisecond timestamp into a short Chinese chat-style label relative to now, by
 * comparing calendar fields rather than elapsed time. Both methods format the stored timestamp and
 * the current time with the same fixed-width pattern, then cut year, month, day, hour and minute
 * out of the strings by character offset. getTime returns only a coarse label: hh:mm for today,
 * 昨天, 前天, a weekday, month-day, or year-month-day. getDetailTime follows the same branches and
 * appends the timestamp's hh:mm to each label except today's, which is already hh:mm. Month
 * boundaries use explicit rules for 31-day months, 30-day months and February, with lastDayOfFeb
 * supplying February's length.
 */
package com.nordelin.tjmy.utils;

import cn.jiguang.api.JCoreInterface;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holds one timestamp; each call reads the current time again, so the same instance can give a
 * different label later.
 */
public class ChatTimeFormat {

    /**
     * Milliseconds since the epoch. It is compared against the report time multiplied by 1000, so
     * callers must pass milliseconds, not seconds.
     */
    private long mTimeStamp;

    /**
     * No check is made on the value; zero formats as the epoch in the default time zone.
     */
    public ChatTimeFormat(long mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    public String getTime(){
        // The value is formatted in the device's default time zone, so the same timestamp can fall
        // on different days on devices set to different zones.
        Date date = new Date(mTimeStamp);//此处按当前时区计算时间

        // The fixed pattern puts the year at offsets 0-4, month at 5-7, day at 8-10, hour at 11-13
        // and minute at 14-16. Every substring below relies on these offsets, so changing the
        // pattern breaks them all.
        String mbt_time = format(date, "yyyy-MM-dd HH:mm:ss ");//以十进制显示时间
        //获取当前时间
        long cur = JCoreInterface.getReportTime();

        // getReportTime is treated as seconds, which is why it is multiplied by 1000 before
        // building the Date.
        Date curDate = new Date(cur * 1000);//此处按当前时区计算时间
        //以十进制显示时间
        String curDateStr = format(curDate, "yyyy-MM-dd HH:mm:ss ");

        // The year stays a string and is compared as text. Month and day are parsed to int so they
        // can be subtracted.
        String cur_year = curDateStr.substring(0, 4);
        // parseInt drops the leading zero, so "03" becomes 3.
        int cur_month = Integer.parseInt(curDateStr.substring(5, 7));
        int cur_day = Integer.parseInt(curDateStr.substring(8, 10));
        String cur_hour = curDateStr.substring(11, 13);
        String cur_Minute = curDateStr.substring(14, 16);

        long delay = cur * 1000 - mTimeStamp;//毫秒
        long delay_day = delay / (24 * 60 * 60 * 1000);//天
        long delay_hour = delay / (60 * 60 * 1000);//小时
        long delay_minute = delay / (60 * 1000);//分钟
        long delay_second = delay / (1000);//秒

        String mbt_timeline = "";
        //以今天为基准显示具体时间
        //1.不是今年 显示 yyyy-M-d
        if (!mbt_time.substring(0, 4).equals(cur_year)) {
            // A timestamp from another year shows the full year, with month and day stripped of
            // leading zeros. For example, month "03" and day "07" give the year followed by
            // "-3-7".
            mbt_timeline = mbt_time.substring(0, 4) + "-" + Integer.parseInt(mbt_time.substring(5, 7)) + "-" + Integer.parseInt(mbt_time.substring(8, 10));
        } else {
            // In the same year and month, the day difference alone picks the label. A timestamp on
            // a later day of this month gives a negative difference and falls through to
            // month-day.
            if (Integer.parseInt(mbt_time.substring(5, 7)) == cur_month) {
                //今天如果是本月
                if (Integer.parseInt(mbt_time.substring(8, 10)) == cur_day ) {
                    //如果是今天 显示分与时 16:30 分钟显示从两位分钟
                    mbt_timeline = mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_day - Integer.parseInt(mbt_time.substring(8, 10)) == 1) {
                    //2.如果是昨天显示 昨天
                    mbt_timeline = "昨天";
                } else if(cur_day - Integer.parseInt(mbt_time.substring(8, 10)) == 2) {
                    //3.如果是前天显示 前天
                    mbt_timeline = "前天";
                } else if(cur_day - Integer.parseInt(mbt_time.substring(8, 10)) > 2
                        && cur_day - Integer.parseInt(mbt_time.substring(8, 10)) < 8) {
                    //4.如果是超过3天未超过一周 前天以上未超过一周显示周x
                    int dayForWeek = date.getDay();
                    // getDay gives the timestamp's weekday in the default time zone, 0 for Sunday
                    // through 6 for Saturday, so these seven branches cover every value. This
                    // branch is reached for a difference of 3 to 7 days; for example, today the
                    // 10th and a timestamp on the 5th gives 5.
                    if (dayForWeek == 1) {
                        mbt_timeline = "周一";
                    } else if (dayForWeek == 2) {
                        mbt_timeline = "周二";
                    } else if (dayForWeek == 3) {
                        mbt_timeline = "周三";
                    } else if (dayForWeek == 4) {
                        mbt_timeline = "周四";
                    } else if (dayForWeek == 5) {
                        mbt_timeline = "周五";
                    } else if (dayForWeek == 6) {
                        mbt_timeline = "周六";
                    } else if (dayForWeek == 0) {
                        mbt_timeline = "周日";
                    }
                } else {
                    //5.其他情况 xx-xx
                    mbt_timeline = "" + Integer.parseInt(mbt_time.substring(5, 7)) + "-"
                            + Integer.parseInt(mbt_time.substring(8, 10));
                }
            } else if (Integer.parseInt(mbt_time.substring(5, 7)) == 01 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 03 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 05 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 07 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 8 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 10 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 12) {
                //不同月 按大月小月比较判定
                if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 01 && Integer.parseInt(mbt_time.substring(8, 10)) == 30) {
                    // Reached for another month of this year that has 31 days; day numbers are
                    // compared only when it is the month right before today's. Today 1 after the 31st gives 昨天. Today 1 after the
                    // 30th, or today 2 after the 31st, gives 前天. Anything else gives "M-d".
                    mbt_timeline = "前天";
                } else if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 01 && Integer.parseInt(mbt_time.substring(8, 10)) == 31) {
                    mbt_timeline = "昨天";
                } else if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 02 && Integer.parseInt(mbt_time.substring(8, 10)) == 31) {
                    mbt_timeline = "前天";
                } else {
                    // Any other earlier month of this year shows month-day without leading zeros,
                    // for example "5-3". In the condition above, 01, 03, 05 and 07 are octal
                    // literals equal to 1, 3, 5 and 7. The months 8, 10 and 12 are written in
                    // decimal because 08 is not a valid Java literal.
                    mbt_timeline = "" + Integer.parseInt(mbt_time.substring(5, 7)) + "-"
                            + Integer.parseInt(mbt_time.substring(8, 10));
                }
            } else if (Integer.parseInt(mbt_time.substring(5, 7)) == 02) {
                //2月按平年28天、闰年29天判断
                if (cur_month == 3 && (cur_day == 01 && Integer.parseInt(mbt_time.substring(8, 10)) == lastDayOfFeb(cur_year) - 1 ||
                        cur_day == 02 && Integer.parseInt(mbt_time.substring(8, 10)) == lastDayOfFeb(cur_year))) {
                    // February is counted as 28 days, or 29 in a leap year. Today 1 after the day
                    // before its last, or today 2 after its last day, gives 前天, and today 1 after
                    // its last day gives 昨天.
                    mbt_timeline = "前天";
                } else if(cur_month == 3 && cur_day == 1 && Integer.parseInt(mbt_time.substring(8, 10)) == lastDayOfFeb(cur_year)) {
                    mbt_timeline = "昨天";
                } else {
                    // A February timestamp that is not within two days of the start of March shows
                    // month-day; for example, day 10 gives "2-10".
                    mbt_timeline = "" + Integer.parseInt(mbt_time.substring(5, 7)) + "-"
                            + Integer.parseInt(mbt_time.substring(8, 10));
                }
            } else if (Integer.parseInt(mbt_time.substring(5, 7)) == 04
                    || Integer.parseInt(mbt_time.substring(5, 7)) == 06
                    || Integer.parseInt(mbt_time.substring(5, 7)) == 9
                    || Integer.parseInt(mbt_time.substring(5, 7)) == 11) {
                //小月为30天
                if (cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 01 && Integer.parseInt(mbt_time.substring(8, 10)) == 29) {
                    // For the 30-day months 4, 6, 9 and 11, the 29th gives 前天 only when today is
                    // the 1st of the following month.
                    mbt_timeline = "前天";
                } else if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 1 && Integer.parseInt(mbt_time.substring(8, 10)) == 30) {
                    // The 30th with today the 1st of the next month is one day back.
                    mbt_timeline = "昨天";
                } else if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 2 && Integer.parseInt(mbt_time.substring(8, 10)) == 30) {
                    // The 30th with today the 2nd of the next month is two days back.
                    mbt_timeline = "前天";
                } else {
                    // Any other day of a 30-day month shows month-day, for example "6-12".
                    mbt_timeline = "" + Integer.parseInt(mbt_time.substring(5, 7)) + "-"
                            + Integer.parseInt(mbt_time.substring(8, 10));
                }
            }
        }
        // Every month from 1 to 12 reaches a branch that assigns a label, so the initial empty
        // string is always replaced.
        return mbt_timeline;
    }

    /**
     * 获取零散的年月日时分分别用 年-月-日 hh:mm显示
     * @return
     */
    public String getDetailTime(){
        // Same steps and offsets as getTime. The only change is the hh:mm suffix, cut from offsets
        // 11-13 and 14-16.
        Date date = new Date(mTimeStamp);//此处按当前时区计算时间
        String mbt_time = format(date, "yyyy-MM-dd HH:mm:ss ");//以十进制显示时间
        //获取当前时间
        long cur = JCoreInterface.getReportTime();

        Date curDate = new Date(cur * 1000);//此处按当前时区计算时间
        //以十进制显示时间
        String curDateStr = format(curDate, "yyyy-MM-dd HH:mm:ss ");

        String cur_year = curDateStr.substring(0, 4);
        int cur_month = Integer.parseInt(curDateStr.substring(5, 7));
        int cur_day = Integer.parseInt(curDateStr.substring(8, 10));
        String cur_hour = curDateStr.substring(11, 13);
        String cur_Minute = curDateStr.substring(14, 16);

        // The delay values are computed the same way as in getTime.
        long delay = cur * 1000 - mTimeStamp;//毫秒
        long delay_day = delay / (24 * 60 * 60 * 1000);//天
        long delay_hour = delay / (60 * 60 * 1000);//小时
        long delay_minute = delay / (60 * 1000);//分钟
        long delay_second = delay / (1000);//秒

        String mbt_timeline = "";
        //以今天为基准显示具体时间
        //1.不是今年 显示 yyyy-M-d hh:mm
        if (!mbt_time.substring(0, 4).equals(cur_year)) {
            // Hours and minutes keep their leading zeros while month and day lose theirs. For
            // example, month "03", day "07", 09:05 gives the year followed by "-3-7 09:05".
            mbt_timeline = mbt_time.substring(0, 4) + "-" + Integer.parseInt(mbt_time.substring(5, 7))
                    + "-" + Integer.parseInt(mbt_time.substring(8, 10))
                    + " " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
        } else {
            if (Integer.parseInt(mbt_time.substring(5, 7)) == cur_month) {
                //如果是今天 显示分与时 16:30 分钟显示从两位分钟
                if (Integer.parseInt(mbt_time.substring(8, 10)) == cur_day ) {
                    // Today shows only the time, with no label, as in getTime.
                    mbt_timeline = mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_day - Integer.parseInt(mbt_time.substring(8, 10)) == 1) {
                    //2.如果是昨天显示 昨天 hh:mm
                    mbt_timeline = "昨天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_day - Integer.parseInt(mbt_time.substring(8, 10)) == 2) {
                    //3.如果是前天显示 前天 hh:mm
                    mbt_timeline = "前天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_day - Integer.parseInt(mbt_time.substring(8, 10)) > 2
                        && cur_day - Integer.parseInt(mbt_time.substring(8, 10)) < 8) {
                    //4.如果是超过3天未超过一周 前天以上未超过一周显示周x
                    int dayForWeek = date.getDay();
                    // Same weekday mapping as getTime: 0 is Sunday through 6 is Saturday, and each
                    // label is followed by a space and hh:mm.
                    if (dayForWeek == 1) {
                        mbt_timeline = "周一 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                    } else if (dayForWeek == 2) {
                        mbt_timeline = "周二 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                    } else if (dayForWeek == 3) {
                        mbt_timeline = "周三 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                    } else if (dayForWeek == 4) {
                        mbt_timeline = "周四 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                    } else if (dayForWeek == 5) {
                        mbt_timeline = "周五 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                    } else if (dayForWeek == 6) {
                        mbt_timeline = "周六 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                    } else if (dayForWeek == 0) {
                        mbt_timeline = "周日 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                    }
                } else {
                    //5.其他情况 xx-xx hh:mm
                    mbt_timeline = "" + Integer.parseInt(mbt_time.substring(5, 7)) + "-"
                            + Integer.parseInt(mbt_time.substring(8, 10))
                            + " " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                }
            } else if (Integer.parseInt(mbt_time.substring(5, 7)) == 01 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 03 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 05 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 07 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 8 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 10 ||
                    Integer.parseInt(mbt_time.substring(5, 7)) == 12) {
                //不同月 按大月小月比较判定
                if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 01 && Integer.parseInt(mbt_time.substring(8, 10)) == 30) {
                    // Uses the 31-day month boundary rules from getTime with the time appended. A
                    // timestamp on the 30th with today the 1st of the next month gives "前天 hh:mm".
                    mbt_timeline = "前天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 01 && Integer.parseInt(mbt_time.substring(8, 10)) == 31) {
                    mbt_timeline = "昨天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 02 && Integer.parseInt(mbt_time.substring(8, 10)) == 31) {
                    mbt_timeline = "前天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else {
                    mbt_timeline = "" + Integer.parseInt(mbt_time.substring(5, 7)) + "-"
                            + Integer.parseInt(mbt_time.substring(8, 10))
                            + " " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);;
                }
            } else if (Integer.parseInt(mbt_time.substring(5, 7)) == 02) {
                //2月按平年28天、闰年29天判断
                if (cur_month == 3 && (cur_day == 01 && Integer.parseInt(mbt_time.substring(8, 10)) == lastDayOfFeb(cur_year) - 1 ||
                        cur_day == 02 && Integer.parseInt(mbt_time.substring(8, 10)) == lastDayOfFeb(cur_year))) {
                    // February's length comes from lastDayOfFeb, so in a leap year day 28 with
                    // today the 1st of March gives 前天, and day 29 gives 昨天.
                    mbt_timeline = "前天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_month == 3 && cur_day == 1 && Integer.parseInt(mbt_time.substring(8, 10)) == lastDayOfFeb(cur_year)) {
                    mbt_timeline = "昨天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else {
                    mbt_timeline = "" + Integer.parseInt(mbt_time.substring(5, 7)) + "-"
                            + Integer.parseInt(mbt_time.substring(8, 10))
                            + " " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);;
                }
            } else if (Integer.parseInt(mbt_time.substring(5, 7)) == 04
                    || Integer.parseInt(mbt_time.substring(5, 7)) == 06
                    || Integer.parseInt(mbt_time.substring(5, 7)) == 9
                    || Integer.parseInt(mbt_time.substring(5, 7)) == 11) {
                //小月为30天
                if (cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 01 && Integer.parseInt(mbt_time.substring(8, 10)) == 29) {
                    // These are the 30-day month rules from getTime, with " hh:mm" appended to
                    // each label.
                    mbt_timeline = "前天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 1 && Integer.parseInt(mbt_time.substring(8, 10)) == 30) {
                    mbt_timeline = "昨天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else if(cur_month == Integer.parseInt(mbt_time.substring(5, 7)) + 1 && cur_day == 2 && Integer.parseInt(mbt_time.substring(8, 10)) == 30) {
                    mbt_timeline = "前天 " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);
                } else {
                    mbt_timeline = "" + Integer.parseInt(mbt_time.substring(5, 7)) + "-"
                            + Integer.parseInt(mbt_time.substring(8, 10))
                            + " " + mbt_time.substring(11, 13) + ":" + mbt_time.substring(14, 16);;
                }
            }
        }
        // As in getTime, every month value reaches an assigning branch.
        return mbt_timeline;
    }

    /**
     * A new SimpleDateFormat is built on each call, because instances hold mutable parsing state
     * and are not meant to be shared across threads. Locale.CHINA fixes the locale, whatever the
     * device setting.
     */
    public static String format(Date d, String pattern){
        return new SimpleDateFormat(pattern , Locale.CHINA).format(d);
    }

    /**
     * Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400. A year divisible by
     * 100 but not by 400 gets 28. It is called with the current year, which equals the timestamp's
     * year in the branches that use it.
     */
    private static int lastDayOfFeb(String year) {
        int y = Integer.parseInt(year);
        return ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) ? 29 : 28;
    }

}
