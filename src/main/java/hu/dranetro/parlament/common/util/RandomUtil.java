/*
 * Returns length distinct integers from the inclusive range startNumber..endNumber, with no
 * repeats. It shuffles the whole range and takes the first elements.
 */
package hu.dranetro.parlament.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    public static int[] getRandomNumbers(int startNumber, int endNumber, int length){
        int[] result = new int[length];

        List<Integer> numbers = new ArrayList<>();

        // fill list
        for(int i=startNumber; i<=endNumber; i++){
            numbers.add(i);
        }

        // shuffle list
        Collections.shuffle(numbers);

        //get random numbers
        for(int i=0; i<length; i++){
            // If length exceeds endNumber - startNumber + 1, get throws IndexOutOfBoundsException.
            // For example, the range 1..5 allows a length of at most 5.
            result[i] = numbers.get(i);
        }

        return result;
    }

}
