/*
 * Static helpers that return one random integer in an inclusive range, or a list of distinct
 * random integers.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomUtils {
    /**
     * A random value from min to max, both included, e.g. 85..100.
     */
    public static int getRandomNumber(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * Values run from min to max-1, with max excluded. count must not exceed max-min, or the loop
     * never ends; for example, count 4 with range 3..6 can only produce 3, 4 and 5.
     */
    public static List<Integer> getRandomNumList(int count, int min, int max) {
        List<Integer> list = new ArrayList<>();
        Random random = new Random();
        while (true) {
            if (list.size() == count) {
                break;
            }
            int num = random.nextInt(max - min) + min;
            if (!list.contains(num)) {
                list.add(num);
            }
        }
        return list;
    }
}
