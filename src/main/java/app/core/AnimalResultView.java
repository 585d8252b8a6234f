package app.core;

/**
 * What the animal result presenter tells its screen.
 */
public interface AnimalResultView {
    /**
     * The face for the chosen animal is stored under KEY_ANIMAL_RESULT_FACE.
     */
    void finishAnimalFace();

    /**
     * The merge failed; the code is the merge model's failure code.
     */
    void animalError(int code);

    void savePictureSuccess();
}
