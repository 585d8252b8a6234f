package app.core;

/**
 * The animal template that the merge uses: one of the six pictures in assets/animal/, picked by
 * its number 1..6 (the picker's order).
 */
public class AnimalEffect {
    private static int animalEffect = 1;

    public static void setAnimalEffect(int animal) {
        animalEffect = animal;
    }

    public static String effectPath() {
        return "animal/animal_" + animalEffect + ".jpg";
    }
}
