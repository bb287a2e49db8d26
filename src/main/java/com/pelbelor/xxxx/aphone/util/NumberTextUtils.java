/*
 * Turns numbers and clock times into English words using two fixed tables. getCardinal and
 * getOrdinal index the tables directly, so an index outside them throws. timeInWords picks a
 * phrase from the minute value: "past" the hour for the first half hour and "to" the next hour for
 * the second half. For quarter past and quarter to it gives two phrasings, joined by an "or" line.
 */
package com.pelbelor.xxxx.aphone.util;

import androidx.annotation.NonNull;

public class NumberTextUtils {
    /**
     * Cardinal words for 0 to 100, indexed by the number itself.
     */
    static String cardinalWords[] = "zero,one,two,three,four,five,six,seven,eight,nine,ten,eleven,twelve,thirteen,fourteen,fifteen,sixteen,seventeen,eighteen,nineteen,twenty,twenty-one,twenty-two,twenty-three,twenty-four,twenty-five,twenty-six,twenty-seven,twenty-eight,twenty-nine,thirty,thirty-one,thirty-two,thirty-three,thirty-four,thirty-five,thirty-six,thirty-seven,thirty-eight,thirty-nine,forty,forty-one,forty-two,forty-three,forty-four,forty-five,forty-six,forty-seven,forty-eight,forty-nine,fifty,fifty-one,fifty-two,fifty-three,fifty-four,fifty-five,fifty-six,fifty-seven,fifty-eight,fifty-nine,sixty,sixty-one,sixty-two,sixty-three,sixty-four,sixty-five,sixty-six,sixty-seven,sixty-eight,sixty-nine,seventy,seventy-one,seventy-two,seventy-three,seventy-four,seventy-five,seventy-six,seventy-seven,seventy-eight,seventy-nine,eighty,eighty-one,eighty-two,eighty-three,eighty-four,eighty-five,eighty-six,eighty-seven,eighty-eight,eighty-nine,ninety,ninety-one,ninety-two,ninety-three,ninety-four,ninety-five,ninety-six,ninety-seven,ninety-eight,ninety-nine,one hundred".split(",");
    /**
     * The leading comma leaves an empty string at index 0, so index n holds the ordinal for n from
     * 1 to 100.
     */
    static String ordinalWords[] = ",first,second,third,fourth,fifth,sixth,seventh,eighth,ninth,tenth,eleventh,twelfth,thirteenth,fourteenth,fifteenth,sixteenth,seventeenth,eighteenth,nineteenth,twentieth,twenty-first,twenty-second,twenty-third,twenty-fourth,twenty-fifth,twenty-sixth,twenty-seventh,twenty-eighth,twenty-ninth,thirtieth,thirty-first,thirty-second,thirty-third,thirty-fourth,thirty-fifth,thirty-sixth,thirty-seventh,thirty-eighth,thirty-ninth,fortieth,forty-first,forty-second,forty-third,forty-fourth,forty-fifth,forty-sixth,forty-seventh,forty-eighth,forty-ninth,fiftieth,fifty-first,fifty-second,fifty-third,fifty-fourth,fifty-fifth,fifty-sixth,fifty-seventh,fifty-eighth,fifty-ninth,sixtieth,sixty-first,sixty-second,sixty-third,sixty-fourth,sixty-fifth,sixty-sixth,sixty-seventh,sixty-eighth,sixty-ninth,seventieth,seventy-first,seventy-second,seventy-third,seventy-fourth,seventy-fifth,seventy-sixth,seventy-seventh,seventy-eighth,seventy-ninth,eightieth,eighty-first,eighty-second,eighty-third,eighty-fourth,eighty-fifth,eighty-sixth,eighty-seventh,eighty-eighth,eighty-ninth,ninetieth,ninety-first,ninety-second,ninety-third,ninety-fourth,ninety-fifth,ninety-sixth,ninety-seventh,ninety-eighth,ninety-ninth,one hundredth".split(",");



    public static String getCardinal(int i) {
        return cardinalWords[i];
    }

    @NonNull
    private static String minutesToNextHour(int hour, int qm) {
        // Counts the minutes left to the next hour and rolls 23 over to zero: hour 9 with qm 40
        // gives "twenty to ten".
        return hour == 23 ? getCardinal(60 - qm) + " to " + getCardinal(0) : getCardinal(60 - qm) + " to " + getCardinal(hour + 1);
    }

    public static String getOrdinal(int i) {
        return ordinalWords[i];
    }

    /**
     * 根据时间（时、分）转为英文
     */
    public static String timeInWords(int hour, int qm) {
        // Hours are spoken as given, so 13 reads thirteen; hour is expected in 0 to 23 and qm in 0
        // to 59.
        switch (qm) {
            case 0:  return getCardinal(hour) + " o'clock";
            case 15: return getCardinal(qm) + " past " + getCardinal(hour)
                    + "\n" + "or" + "\n" + "a quarter past " + getCardinal(hour);
            case 30: return "half past " + getCardinal(hour);
            case 45: return "a quarter to " + getCardinal(hour == 23 ? 0 : hour + 1) + "\n" + "or" + "\n" + minutesToNextHour(hour, qm);
            default: {
                // Minutes 1 to 29 are said past the hour, and any other unmatched value is said to
                // the next hour; a qm above 60 gives a negative index and throws.
                return qm > 0 && qm < 30 ? getCardinal(qm) + " past " + getCardinal(hour) : minutesToNextHour(hour, qm);
            }
        }

    }


}
