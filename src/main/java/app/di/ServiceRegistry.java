/*
 * Builds and holds a large set of public final LazyValue entries. Each entry comes from passing a
 * newly created factory object to E_2.A, where the factory is constructed from this registry and
 * an integer index. Entries come from twenty-one factory classes, FirstFactory through
 * TwentyFirstFactory, and the index tells apart entries built from the same class. Every index
 * used lies between 0 and 29. Construction has two phases: the inline initializers from
 * firstFactoryZero through seventhFactoryThirteen run first in textual order, then the constructor
 * body assigns the remaining blank finals in its own statement order.
 */
package app.di;

import com.moloco.sdk.internal.publisher.E_2;
import lazy.LazyValue;

// Every entry is created lazily: its factory runs only on the first access to the value.
public final class ServiceRegistry {

    /**
     * This is the first inline initializer, so this is the first factory object a registry
     * creates. Java runs field initializers in textual order after the implicit super() call and
     * before the constructor body, so every other LazyValue field of this registry is still null
     * here. Passing this gives the factory a registry that is not yet fully built.
     */
    public final LazyValue firstFactoryZero = E_2.A(new FirstFactory(this, 0));

    /**
     * This uses the same factory class as firstFactoryZero, and only the index differs, 1 instead
     * of 0. Any difference between the two entries can therefore come only from how FirstFactory
     * and E_2.A use that number, since the registry reference passed is the same object.
     */
    public final LazyValue firstFactoryOne = E_2.A(new FirstFactory(this, 1));

    /**
     * The expression new FirstFactory(this, 2) runs while the registry is being constructed,
     * whatever E_2.A later does with the object. Each entry in this class therefore costs one
     * factory allocation and one E_2.A call at construction time, even if no caller ever reads the
     * field.
     */
    public final LazyValue firstFactoryTwo = E_2.A(new FirstFactory(this, 2));

    /**
     * The final modifier fixes only which LazyValue object this field refers to after
     * construction. It says nothing about the state inside that object, so the field cannot be
     * reassigned but whatever it points to is governed by LazyValue itself.
     */
    public final LazyValue firstFactoryThree = E_2.A(new FirstFactory(this, 3));

    /**
     * The field is public and has no accessor, so callers read it directly by name. Renaming or
     * removing it breaks every class that reads firstFactoryFour, and the compiler reports those
     * places.
     */
    public final LazyValue firstFactoryFour = E_2.A(new FirstFactory(this, 4));

    /**
     * If the FirstFactory constructor or E_2.A throws here, the exception leaves the field
     * initializer and aborts new ServiceRegistry(). No registry reference reaches the caller of
     * new, and none of the later fields is ever assigned.
     */
    public final LazyValue firstFactoryFive = E_2.A(new FirstFactory(this, 5));

    /**
     * Nothing in the registry checks whether a class and index pair has already been used. Writing
     * FirstFactory(this, 6) a second time elsewhere would create a second, separate factory object
     * and a second E_2.A result, with no link between them.
     */
    public final LazyValue firstFactorySix = E_2.A(new FirstFactory(this, 6));

    public final LazyValue firstFactorySeven = E_2.A(new FirstFactory(this, 7));

    public final LazyValue firstFactoryEight = E_2.A(new FirstFactory(this, 8));

    /**
     * The field name spells out the factory class and the index. Here firstFactoryNine receives
     * index 9, and keeping the name and the index argument in step when adding or copying an entry
     * keeps them readable against each other.
     */
    public final LazyValue firstFactoryNine = E_2.A(new FirstFactory(this, 9));

    public final LazyValue firstFactoryTen = E_2.A(new FirstFactory(this, 10));

    public final LazyValue firstFactoryEleven = E_2.A(new FirstFactory(this, 11));

    public final LazyValue firstFactoryTwelve = E_2.A(new FirstFactory(this, 12));

    public final LazyValue firstFactoryThirteen = E_2.A(new FirstFactory(this, 13));

    public final LazyValue firstFactoryFourteen = E_2.A(new FirstFactory(this, 14));

    /**
     * Moving this line up or down among the inline initializers changes when FirstFactory index 15
     * is created relative to its neighbours. That matters only if a factory constructor or E_2.A
     * reads other fields of the registry, which at that moment are null for everything declared
     * below.
     */
    public final LazyValue firstFactoryFifteen = E_2.A(new FirstFactory(this, 15));

    public final LazyValue firstFactorySixteen = E_2.A(new FirstFactory(this, 16));

    public final LazyValue firstFactorySeventeen = E_2.A(new FirstFactory(this, 17));

    public final LazyValue firstFactoryEighteen = E_2.A(new FirstFactory(this, 18));

    public final LazyValue firstFactoryNineteen = E_2.A(new FirstFactory(this, 19));

    /**
     * By the time index 20 is created, FirstFactory indices 0 to 19 have already been assigned
     * above. Any SecondFactory or later entry is still null, because all of them are declared
     * further down.
     */
    public final LazyValue firstFactoryTwenty = E_2.A(new FirstFactory(this, 20));

    public final LazyValue firstFactoryTwentyOne = E_2.A(new FirstFactory(this, 21));

    public final LazyValue firstFactoryTwentyTwo = E_2.A(new FirstFactory(this, 22));

    public final LazyValue firstFactoryTwentyThree = E_2.A(new FirstFactory(this, 23));

    public final LazyValue firstFactoryTwentyFour = E_2.A(new FirstFactory(this, 24));

    public final LazyValue firstFactoryTwentyFive = E_2.A(new FirstFactory(this, 25));

    public final LazyValue firstFactoryTwentySix = E_2.A(new FirstFactory(this, 26));

    public final LazyValue firstFactoryTwentySeven = E_2.A(new FirstFactory(this, 27));

    public final LazyValue firstFactoryTwentyEight = E_2.A(new FirstFactory(this, 28));

    /**
     * This is the last FirstFactory entry, and its index of 29 is the top of the range that every
     * factory class in this file uses.
     */
    public final LazyValue firstFactoryTwentyNine = E_2.A(new FirstFactory(this, 29));

    /**
     * This is the first SecondFactory entry. Because it is declared below every FirstFactory
     * field, all thirty FirstFactory entries are already assigned when this factory receives the
     * registry, and everything from secondFactoryOne onward is still null.
     */
    public final LazyValue secondFactoryZero = E_2.A(new SecondFactory(this, 0));

    public final LazyValue secondFactoryOne = E_2.A(new SecondFactory(this, 1));

    public final LazyValue secondFactoryTwo = E_2.A(new SecondFactory(this, 2));

    /**
     * Indices 0 to 5 of SecondFactory are declared in a single run. Right after this group the
     * declarations switch to ThirdFactory, so creation order is not grouped by factory class.
     */
    public final LazyValue secondFactoryThree = E_2.A(new SecondFactory(this, 3));

    public final LazyValue secondFactoryFour = E_2.A(new SecondFactory(this, 4));

    public final LazyValue secondFactoryFive = E_2.A(new SecondFactory(this, 5));

    /**
     * ThirdFactory entries start here, between SecondFactory indices 5 and 6. So ThirdFactory 0, 1
     * and 2 are created before SecondFactory 6. This interleaving in blocks of three, across two
     * classes, repeats through much of the file.
     */
    public final LazyValue thirdFactoryZero = E_2.A(new ThirdFactory(this, 0));

    public final LazyValue thirdFactoryOne = E_2.A(new ThirdFactory(this, 1));

    public final LazyValue thirdFactoryTwo = E_2.A(new ThirdFactory(this, 2));

    /**
     * SecondFactory resumes at index 6 only after ThirdFactory 0 to 2 have been assigned. A
     * factory built here that read thirdFactoryZero from the registry would find it already set,
     * while thirdFactoryThree, declared below, would still be null.
     */
    public final LazyValue secondFactorySix = E_2.A(new SecondFactory(this, 6));

    public final LazyValue secondFactorySeven = E_2.A(new SecondFactory(this, 7));

    public final LazyValue secondFactoryEight = E_2.A(new SecondFactory(this, 8));

    public final LazyValue thirdFactoryThree = E_2.A(new ThirdFactory(this, 3));

    public final LazyValue thirdFactoryFour = E_2.A(new ThirdFactory(this, 4));

    public final LazyValue thirdFactoryFive = E_2.A(new ThirdFactory(this, 5));

    /**
     * SecondFactory 9 to 11 are created after ThirdFactory 3 to 5 and before ThirdFactory 6 to 8.
     * The three-by-three alternation keeps index order within each class even though the two
     * classes are mixed.
     */
    public final LazyValue secondFactoryNine = E_2.A(new SecondFactory(this, 9));

    public final LazyValue secondFactoryTen = E_2.A(new SecondFactory(this, 10));

    public final LazyValue secondFactoryEleven = E_2.A(new SecondFactory(this, 11));

    public final LazyValue thirdFactorySix = E_2.A(new ThirdFactory(this, 6));

    public final LazyValue thirdFactorySeven = E_2.A(new ThirdFactory(this, 7));

    public final LazyValue thirdFactoryEight = E_2.A(new ThirdFactory(this, 8));

    public final LazyValue secondFactoryTwelve = E_2.A(new SecondFactory(this, 12));

    public final LazyValue secondFactoryThirteen = E_2.A(new SecondFactory(this, 13));

    public final LazyValue secondFactoryFourteen = E_2.A(new SecondFactory(this, 14));

    /**
     * ThirdFactory indices 9 through 20 are declared here as one unbroken run. Within this
     * stretch, creation order equals index order for a single class.
     */
    public final LazyValue thirdFactoryNine = E_2.A(new ThirdFactory(this, 9));

    public final LazyValue thirdFactoryTen = E_2.A(new ThirdFactory(this, 10));

    public final LazyValue thirdFactoryEleven = E_2.A(new ThirdFactory(this, 11));

    public final LazyValue thirdFactoryTwelve = E_2.A(new ThirdFactory(this, 12));

    public final LazyValue thirdFactoryThirteen = E_2.A(new ThirdFactory(this, 13));

    public final LazyValue thirdFactoryFourteen = E_2.A(new ThirdFactory(this, 14));

    public final LazyValue thirdFactoryFifteen = E_2.A(new ThirdFactory(this, 15));

    public final LazyValue thirdFactorySixteen = E_2.A(new ThirdFactory(this, 16));

    public final LazyValue thirdFactorySeventeen = E_2.A(new ThirdFactory(this, 17));

    public final LazyValue thirdFactoryEighteen = E_2.A(new ThirdFactory(this, 18));

    public final LazyValue thirdFactoryNineteen = E_2.A(new ThirdFactory(this, 19));

    public final LazyValue thirdFactoryTwenty = E_2.A(new ThirdFactory(this, 20));

    /**
     * SecondFactory picks up at index 15 only after ThirdFactory has reached index 20, so
     * ThirdFactory 9 to 20 all exist before SecondFactory 15.
     */
    public final LazyValue secondFactoryFifteen = E_2.A(new SecondFactory(this, 15));

    public final LazyValue secondFactorySixteen = E_2.A(new SecondFactory(this, 16));

    public final LazyValue secondFactorySeventeen = E_2.A(new SecondFactory(this, 17));

    public final LazyValue secondFactoryEighteen = E_2.A(new SecondFactory(this, 18));

    public final LazyValue secondFactoryNineteen = E_2.A(new SecondFactory(this, 19));

    /**
     * SecondFactory 15 through 23 run without interruption. At this point ThirdFactory 21 and
     * above are still null, since they are declared further down.
     */
    public final LazyValue secondFactoryTwenty = E_2.A(new SecondFactory(this, 20));

    public final LazyValue secondFactoryTwentyOne = E_2.A(new SecondFactory(this, 21));

    public final LazyValue secondFactoryTwentyTwo = E_2.A(new SecondFactory(this, 22));

    public final LazyValue secondFactoryTwentyThree = E_2.A(new SecondFactory(this, 23));

    /**
     * ThirdFactory 27 to 29 are declared before ThirdFactory 21 to 26, which appear much lower.
     * For this class, higher indices are therefore created before some lower ones, so index order
     * and creation order are not the same.
     */
    public final LazyValue thirdFactoryTwentySeven = E_2.A(new ThirdFactory(this, 27));

    public final LazyValue thirdFactoryTwentyEight = E_2.A(new ThirdFactory(this, 28));

    public final LazyValue thirdFactoryTwentyNine = E_2.A(new ThirdFactory(this, 29));

    /**
     * This is the first FourthFactory entry. When it receives the registry, ThirdFactory 27 to 29
     * are set, but ThirdFactory 21 to 26 are still null, because they are declared further down.
     */
    public final LazyValue fourthFactoryZero = E_2.A(new FourthFactory(this, 0));

    public final LazyValue fourthFactoryOne = E_2.A(new FourthFactory(this, 1));

    public final LazyValue fourthFactoryTwo = E_2.A(new FourthFactory(this, 2));

    /**
     * SecondFactory 24 to 26 are created after FourthFactory 0 to 2. The SecondFactory class is
     * spread across five separate declaration groups in the inline phase.
     */
    public final LazyValue secondFactoryTwentyFour = E_2.A(new SecondFactory(this, 24));

    public final LazyValue secondFactoryTwentyFive = E_2.A(new SecondFactory(this, 25));

    public final LazyValue secondFactoryTwentySix = E_2.A(new SecondFactory(this, 26));

    public final LazyValue fourthFactoryThree = E_2.A(new FourthFactory(this, 3));

    public final LazyValue fourthFactoryFour = E_2.A(new FourthFactory(this, 4));

    public final LazyValue fourthFactoryFive = E_2.A(new FourthFactory(this, 5));

    public final LazyValue fourthFactorySix = E_2.A(new FourthFactory(this, 6));

    public final LazyValue fourthFactorySeven = E_2.A(new FourthFactory(this, 7));

    public final LazyValue fourthFactoryEight = E_2.A(new FourthFactory(this, 8));

    /**
     * SecondFactory 27 to 29 close out that class. After this line every SecondFactory index from
     * 0 to 29 has a field, all of them assigned during the inline phase.
     */
    public final LazyValue secondFactoryTwentySeven = E_2.A(new SecondFactory(this, 27));

    public final LazyValue secondFactoryTwentyEight = E_2.A(new SecondFactory(this, 28));

    public final LazyValue secondFactoryTwentyNine = E_2.A(new SecondFactory(this, 29));

    /**
     * FourthFactory 9 to 14 follow SecondFactory 29 directly. FifthFactory has not started yet, so
     * every fifthFactory field is null while these six factories are constructed.
     */
    public final LazyValue fourthFactoryNine = E_2.A(new FourthFactory(this, 9));

    public final LazyValue fourthFactoryTen = E_2.A(new FourthFactory(this, 10));

    public final LazyValue fourthFactoryEleven = E_2.A(new FourthFactory(this, 11));

    public final LazyValue fourthFactoryTwelve = E_2.A(new FourthFactory(this, 12));

    public final LazyValue fourthFactoryThirteen = E_2.A(new FourthFactory(this, 13));

    public final LazyValue fourthFactoryFourteen = E_2.A(new FourthFactory(this, 14));

    /**
     * This is the first FifthFactory entry. FourthFactory 0 to 14 are already assigned above, and
     * FourthFactory 15 and up are declared after this block.
     */
    public final LazyValue fifthFactoryZero = E_2.A(new FifthFactory(this, 0));

    public final LazyValue fifthFactoryOne = E_2.A(new FifthFactory(this, 1));

    public final LazyValue fifthFactoryTwo = E_2.A(new FifthFactory(this, 2));

    public final LazyValue fifthFactoryThree = E_2.A(new FifthFactory(this, 3));

    public final LazyValue fifthFactoryFour = E_2.A(new FifthFactory(this, 4));

    public final LazyValue fifthFactoryFive = E_2.A(new FifthFactory(this, 5));

    /**
     * FourthFactory 15 to 20 are created after FifthFactory 0 to 5. Any FifthFactory that read
     * fourthFactoryFifteen during its own construction would therefore read null.
     */
    public final LazyValue fourthFactoryFifteen = E_2.A(new FourthFactory(this, 15));

    public final LazyValue fourthFactorySixteen = E_2.A(new FourthFactory(this, 16));

    public final LazyValue fourthFactorySeventeen = E_2.A(new FourthFactory(this, 17));

    public final LazyValue fourthFactoryEighteen = E_2.A(new FourthFactory(this, 18));

    public final LazyValue fourthFactoryNineteen = E_2.A(new FourthFactory(this, 19));

    public final LazyValue fourthFactoryTwenty = E_2.A(new FourthFactory(this, 20));

    public final LazyValue fifthFactorySix = E_2.A(new FifthFactory(this, 6));

    public final LazyValue fifthFactorySeven = E_2.A(new FifthFactory(this, 7));

    public final LazyValue fifthFactoryEight = E_2.A(new FifthFactory(this, 8));

    /**
     * ThirdFactory 21 to 26 are created here, after FourthFactory 0 to 20 and FifthFactory 0 to 8.
     * A FourthFactory or FifthFactory that read thirdFactoryTwentyOne from the registry in its
     * constructor would see null, although the field belongs to an earlier class.
     */
    public final LazyValue thirdFactoryTwentyOne = E_2.A(new ThirdFactory(this, 21));

    public final LazyValue thirdFactoryTwentyTwo = E_2.A(new ThirdFactory(this, 22));

    public final LazyValue thirdFactoryTwentyThree = E_2.A(new ThirdFactory(this, 23));

    public final LazyValue thirdFactoryTwentyFour = E_2.A(new ThirdFactory(this, 24));

    public final LazyValue thirdFactoryTwentyFive = E_2.A(new ThirdFactory(this, 25));

    public final LazyValue thirdFactoryTwentySix = E_2.A(new ThirdFactory(this, 26));

    /**
     * FourthFactory 21 through 29 form one contiguous run. They finish that class entirely in the
     * inline phase.
     */
    public final LazyValue fourthFactoryTwentyOne = E_2.A(new FourthFactory(this, 21));

    public final LazyValue fourthFactoryTwentyTwo = E_2.A(new FourthFactory(this, 22));

    public final LazyValue fourthFactoryTwentyThree = E_2.A(new FourthFactory(this, 23));

    public final LazyValue fourthFactoryTwentyFour = E_2.A(new FourthFactory(this, 24));

    public final LazyValue fourthFactoryTwentyFive = E_2.A(new FourthFactory(this, 25));

    public final LazyValue fourthFactoryTwentySix = E_2.A(new FourthFactory(this, 26));

    public final LazyValue fourthFactoryTwentySeven = E_2.A(new FourthFactory(this, 27));

    public final LazyValue fourthFactoryTwentyEight = E_2.A(new FourthFactory(this, 28));

    /**
     * FourthFactory index 29 is the last of its class. From here on, every fourthFactory field is
     * non-null for any later factory that receives the registry.
     */
    public final LazyValue fourthFactoryTwentyNine = E_2.A(new FourthFactory(this, 29));

    /**
     * SixthFactory starts here with indices 0 to 2. It is then interleaved with FifthFactory 9 to
     * 17 in blocks of three.
     */
    public final LazyValue sixthFactoryZero = E_2.A(new SixthFactory(this, 0));

    public final LazyValue sixthFactoryOne = E_2.A(new SixthFactory(this, 1));

    public final LazyValue sixthFactoryTwo = E_2.A(new SixthFactory(this, 2));

    /**
     * FifthFactory 9 to 11 come after SixthFactory 0 to 2. FifthFactory itself continues in short
     * blocks until index 23 in this phase and resumes only in the constructor body.
     */
    public final LazyValue fifthFactoryNine = E_2.A(new FifthFactory(this, 9));

    public final LazyValue fifthFactoryTen = E_2.A(new FifthFactory(this, 10));

    public final LazyValue fifthFactoryEleven = E_2.A(new FifthFactory(this, 11));

    public final LazyValue sixthFactoryThree = E_2.A(new SixthFactory(this, 3));

    public final LazyValue sixthFactoryFour = E_2.A(new SixthFactory(this, 4));

    public final LazyValue sixthFactoryFive = E_2.A(new SixthFactory(this, 5));

    public final LazyValue fifthFactoryTwelve = E_2.A(new FifthFactory(this, 12));

    public final LazyValue fifthFactoryThirteen = E_2.A(new FifthFactory(this, 13));

    public final LazyValue fifthFactoryFourteen = E_2.A(new FifthFactory(this, 14));

    public final LazyValue sixthFactorySix = E_2.A(new SixthFactory(this, 6));

    public final LazyValue sixthFactorySeven = E_2.A(new SixthFactory(this, 7));

    public final LazyValue sixthFactoryEight = E_2.A(new SixthFactory(this, 8));

    public final LazyValue fifthFactoryFifteen = E_2.A(new FifthFactory(this, 15));

    public final LazyValue fifthFactorySixteen = E_2.A(new FifthFactory(this, 16));

    public final LazyValue fifthFactorySeventeen = E_2.A(new FifthFactory(this, 17));

    /**
     * SixthFactory 9 through 29 are declared here as a single run. This completes the class before
     * SeventhFactory starts.
     */
    public final LazyValue sixthFactoryNine = E_2.A(new SixthFactory(this, 9));

    public final LazyValue sixthFactoryTen = E_2.A(new SixthFactory(this, 10));

    public final LazyValue sixthFactoryEleven = E_2.A(new SixthFactory(this, 11));

    public final LazyValue sixthFactoryTwelve = E_2.A(new SixthFactory(this, 12));

    public final LazyValue sixthFactoryThirteen = E_2.A(new SixthFactory(this, 13));

    public final LazyValue sixthFactoryFourteen = E_2.A(new SixthFactory(this, 14));

    public final LazyValue sixthFactoryFifteen = E_2.A(new SixthFactory(this, 15));

    public final LazyValue sixthFactorySixteen = E_2.A(new SixthFactory(this, 16));

    public final LazyValue sixthFactorySeventeen = E_2.A(new SixthFactory(this, 17));

    public final LazyValue sixthFactoryEighteen = E_2.A(new SixthFactory(this, 18));

    public final LazyValue sixthFactoryNineteen = E_2.A(new SixthFactory(this, 19));

    public final LazyValue sixthFactoryTwenty = E_2.A(new SixthFactory(this, 20));

    public final LazyValue sixthFactoryTwentyOne = E_2.A(new SixthFactory(this, 21));

    public final LazyValue sixthFactoryTwentyTwo = E_2.A(new SixthFactory(this, 22));

    public final LazyValue sixthFactoryTwentyThree = E_2.A(new SixthFactory(this, 23));

    public final LazyValue sixthFactoryTwentyFour = E_2.A(new SixthFactory(this, 24));

    public final LazyValue sixthFactoryTwentyFive = E_2.A(new SixthFactory(this, 25));

    public final LazyValue sixthFactoryTwentySix = E_2.A(new SixthFactory(this, 26));

    public final LazyValue sixthFactoryTwentySeven = E_2.A(new SixthFactory(this, 27));

    public final LazyValue sixthFactoryTwentyEight = E_2.A(new SixthFactory(this, 28));

    public final LazyValue sixthFactoryTwentyNine = E_2.A(new SixthFactory(this, 29));

    /**
     * This is the first SeventhFactory entry. Indices 0 to 5 come here, followed by FifthFactory
     * 18 to 20, then SeventhFactory continues at 6.
     */
    public final LazyValue seventhFactoryZero = E_2.A(new SeventhFactory(this, 0));

    public final LazyValue seventhFactoryOne = E_2.A(new SeventhFactory(this, 1));

    public final LazyValue seventhFactoryTwo = E_2.A(new SeventhFactory(this, 2));

    public final LazyValue seventhFactoryThree = E_2.A(new SeventhFactory(this, 3));

    public final LazyValue seventhFactoryFour = E_2.A(new SeventhFactory(this, 4));

    public final LazyValue seventhFactoryFive = E_2.A(new SeventhFactory(this, 5));

    /**
     * FifthFactory 18 to 20 sit between SeventhFactory 5 and 6. So SeventhFactory 0 to 5 exist
     * when these factories are constructed, and SeventhFactory 6 onward do not.
     */
    public final LazyValue fifthFactoryEighteen = E_2.A(new FifthFactory(this, 18));

    public final LazyValue fifthFactoryNineteen = E_2.A(new FifthFactory(this, 19));

    public final LazyValue fifthFactoryTwenty = E_2.A(new FifthFactory(this, 20));

    public final LazyValue seventhFactorySix = E_2.A(new SeventhFactory(this, 6));

    public final LazyValue seventhFactorySeven = E_2.A(new SeventhFactory(this, 7));

    public final LazyValue seventhFactoryEight = E_2.A(new SeventhFactory(this, 8));

    /**
     * FifthFactory 21 to 23 are the last FifthFactory entries with inline initializers. Indices 24
     * and above are assigned only in the constructor body, after every inline field.
     */
    public final LazyValue fifthFactoryTwentyOne = E_2.A(new FifthFactory(this, 21));

    public final LazyValue fifthFactoryTwentyTwo = E_2.A(new FifthFactory(this, 22));

    public final LazyValue fifthFactoryTwentyThree = E_2.A(new FifthFactory(this, 23));

    public final LazyValue seventhFactoryNine = E_2.A(new SeventhFactory(this, 9));

    public final LazyValue seventhFactoryTen = E_2.A(new SeventhFactory(this, 10));

    public final LazyValue seventhFactoryEleven = E_2.A(new SeventhFactory(this, 11));

    public final LazyValue seventhFactoryTwelve = E_2.A(new SeventhFactory(this, 12));

    /**
     * This is the last inline initializer. Every field declared below it is a blank final with no
     * initializer, so its value is set only by a statement in the constructor body.
     */
    public final LazyValue seventhFactoryThirteen = E_2.A(new SeventhFactory(this, 13));

    /**
     * This is a blank final. Java requires the constructor to assign it exactly once on every path
     * and rejects the class if an assignment is absent or doubled. Any added constructor must
     * assign it too, or delegate with this(...) to one that does.
     */
    public final LazyValue seventhFactoryFifteen;

    public final LazyValue seventhFactorySixteen;

    public final LazyValue seventhFactorySeventeen;

    public final LazyValue seventhFactoryEighteen;

    public final LazyValue seventhFactoryNineteen;

    public final LazyValue seventhFactoryTwenty;

    /**
     * FifthFactory 24 to 26 are blank finals, while FifthFactory 0 to 23 are initialized inline.
     * So the same class is split across both phases, and index 24 is created only after every
     * inline field, including SeventhFactory 13.
     */
    public final LazyValue fifthFactoryTwentyFour;

    public final LazyValue fifthFactoryTwentyFive;

    public final LazyValue fifthFactoryTwentySix;

    /**
     * SeventhFactory 21 to 29 are declared as one run of blank finals. The constructor assigns
     * them in the same relative order.
     */
    public final LazyValue seventhFactoryTwentyOne;

    public final LazyValue seventhFactoryTwentyTwo;

    public final LazyValue seventhFactoryTwentyThree;

    public final LazyValue seventhFactoryTwentyFour;

    public final LazyValue seventhFactoryTwentyFive;

    public final LazyValue seventhFactoryTwentySix;

    public final LazyValue seventhFactoryTwentySeven;

    public final LazyValue seventhFactoryTwentyEight;

    public final LazyValue seventhFactoryTwentyNine;

    /**
     * FifthFactory 27 to 29 are the final FifthFactory entries. They are assigned in the
     * constructor right after SeventhFactory 29.
     */
    public final LazyValue fifthFactoryTwentySeven;

    public final LazyValue fifthFactoryTwentyEight;

    public final LazyValue fifthFactoryTwentyNine;

    /**
     * EighthFactory has no inline initializer at all. Every eighthFactory field gets its value in
     * the constructor, so all inline fields are already set when any EighthFactory is created.
     */
    public final LazyValue eighthFactoryZero;

    public final LazyValue eighthFactoryOne;

    public final LazyValue eighthFactoryTwo;

    public final LazyValue eighthFactoryThree;

    public final LazyValue eighthFactoryFour;

    public final LazyValue eighthFactoryFive;

    public final LazyValue eighthFactorySix;

    public final LazyValue eighthFactorySeven;

    public final LazyValue eighthFactoryEight;

    /**
     * NinthFactory 0 to 2 are declared between EighthFactory 8 and 9. The constructor repeats that
     * interleaving, so NinthFactory 0 exists before EighthFactory 9.
     */
    public final LazyValue ninthFactoryZero;

    public final LazyValue ninthFactoryOne;

    public final LazyValue ninthFactoryTwo;

    public final LazyValue eighthFactoryNine;

    public final LazyValue eighthFactoryTen;

    public final LazyValue eighthFactoryEleven;

    public final LazyValue ninthFactoryThree;

    public final LazyValue ninthFactoryFour;

    public final LazyValue ninthFactoryFive;

    /**
     * EighthFactory 12 to 17 form a block of six, followed by NinthFactory 6 to 8. The alternation
     * here is not always in groups of three.
     */
    public final LazyValue eighthFactoryTwelve;

    public final LazyValue eighthFactoryThirteen;

    public final LazyValue eighthFactoryFourteen;

    public final LazyValue eighthFactoryFifteen;

    public final LazyValue eighthFactorySixteen;

    public final LazyValue eighthFactorySeventeen;

    public final LazyValue ninthFactorySix;

    public final LazyValue ninthFactorySeven;

    public final LazyValue ninthFactoryEight;

    public final LazyValue eighthFactoryEighteen;

    public final LazyValue eighthFactoryNineteen;

    public final LazyValue eighthFactoryTwenty;

    public final LazyValue eighthFactoryTwentyOne;

    public final LazyValue eighthFactoryTwentyTwo;

    public final LazyValue eighthFactoryTwentyThree;

    /**
     * NinthFactory 9 through 29 are declared as one stretch. In the constructor they are also
     * assigned one after another in index order.
     */
    public final LazyValue ninthFactoryNine;

    public final LazyValue ninthFactoryTen;

    public final LazyValue ninthFactoryEleven;

    public final LazyValue ninthFactoryTwelve;

    public final LazyValue ninthFactoryThirteen;

    public final LazyValue ninthFactoryFourteen;

    public final LazyValue ninthFactoryFifteen;

    public final LazyValue ninthFactorySixteen;

    public final LazyValue ninthFactorySeventeen;

    public final LazyValue ninthFactoryEighteen;

    public final LazyValue ninthFactoryNineteen;

    public final LazyValue ninthFactoryTwenty;

    public final LazyValue ninthFactoryTwentyOne;

    public final LazyValue ninthFactoryTwentyTwo;

    public final LazyValue ninthFactoryTwentyThree;

    public final LazyValue ninthFactoryTwentyFour;

    public final LazyValue ninthFactoryTwentyFive;

    public final LazyValue ninthFactoryTwentySix;

    public final LazyValue ninthFactoryTwentySeven;

    public final LazyValue ninthFactoryTwentyEight;

    public final LazyValue ninthFactoryTwentyNine;

    /**
     * TenthFactory 0 to 2 are declared before EighthFactory 24 to 29. So TenthFactory objects
     * exist before the last EighthFactory entries are created.
     */
    public final LazyValue tenthFactoryZero;

    public final LazyValue tenthFactoryOne;

    public final LazyValue tenthFactoryTwo;

    public final LazyValue eighthFactoryTwentyFour;

    public final LazyValue eighthFactoryTwentyFive;

    public final LazyValue eighthFactoryTwentySix;

    public final LazyValue eighthFactoryTwentySeven;

    public final LazyValue eighthFactoryTwentyEight;

    public final LazyValue eighthFactoryTwentyNine;

    /**
     * EleventhFactory 0 to 2 come before TenthFactory 3 to 5. Construction jumps between these two
     * classes many times before both are complete.
     */
    public final LazyValue eleventhFactoryZero;

    public final LazyValue eleventhFactoryOne;

    public final LazyValue eleventhFactoryTwo;

    public final LazyValue tenthFactoryThree;

    public final LazyValue tenthFactoryFour;

    public final LazyValue tenthFactoryFive;

    /**
     * TenthFactory 9 to 11 are declared before TenthFactory 6 to 8, which appear at
     * tenthFactorySix further down. For this class, index 9 is created before index 6.
     */
    public final LazyValue tenthFactoryNine;

    public final LazyValue tenthFactoryTen;

    public final LazyValue tenthFactoryEleven;

    public final LazyValue eleventhFactorySix;

    public final LazyValue eleventhFactorySeven;

    /**
     * EleventhFactory resumes at index 9 here. The constructor statements around this field follow
     * the same order as these declarations.
     */
    public final LazyValue eleventhFactoryNine;

    public final LazyValue eleventhFactoryTen;

    public final LazyValue eleventhFactoryEleven;

    public final LazyValue eleventhFactoryTwelve;

    public final LazyValue eleventhFactoryThirteen;

    public final LazyValue eleventhFactoryFourteen;

    public final LazyValue tenthFactoryTwelve;

    public final LazyValue tenthFactoryThirteen;

    public final LazyValue tenthFactoryFourteen;

    /**
     * TenthFactory 6 to 8 are declared only after TenthFactory 12 to 14. So a TenthFactory with a
     * higher index can receive the registry while lower-index tenthFactory fields are still null.
     */
    public final LazyValue tenthFactorySix;

    public final LazyValue tenthFactorySeven;

    public final LazyValue tenthFactoryEight;

    /**
     * EleventhFactory 3 to 5 are declared after EleventhFactory 6 to 14, another place where
     * creation order runs against index order.
     */
    public final LazyValue eleventhFactoryThree;

    public final LazyValue eleventhFactoryFour;

    public final LazyValue eleventhFactoryFive;

    public final LazyValue eleventhFactoryFifteen;

    public final LazyValue eleventhFactorySixteen;

    public final LazyValue eleventhFactorySeventeen;

    /**
     * TenthFactory 18 to 20 are followed by EleventhFactory 18 to 20 and then TenthFactory 21 to
     * 29. TenthFactory 15 to 17 are declared much later, near the nineteenthFactory block.
     */
    public final LazyValue tenthFactoryEighteen;

    public final LazyValue tenthFactoryNineteen;

    public final LazyValue tenthFactoryTwenty;

    public final LazyValue eleventhFactoryEighteen;

    public final LazyValue eleventhFactoryNineteen;

    public final LazyValue eleventhFactoryTwenty;

    public final LazyValue tenthFactoryTwentyOne;

    public final LazyValue tenthFactoryTwentyTwo;

    public final LazyValue tenthFactoryTwentyThree;

    public final LazyValue tenthFactoryTwentyFour;

    public final LazyValue tenthFactoryTwentyFive;

    public final LazyValue tenthFactoryTwentySix;

    public final LazyValue tenthFactoryTwentySeven;

    public final LazyValue tenthFactoryTwentyEight;

    public final LazyValue tenthFactoryTwentyNine;

    /**
     * TwelfthFactory starts with indices 0 to 2, placed between TenthFactory 29 and
     * EleventhFactory 21.
     */
    public final LazyValue twelfthFactoryZero;

    public final LazyValue twelfthFactoryOne;

    public final LazyValue twelfthFactoryTwo;

    public final LazyValue eleventhFactoryTwentyOne;

    public final LazyValue eleventhFactoryTwentyTwo;

    public final LazyValue eleventhFactoryTwentyThree;

    public final LazyValue twelfthFactoryThree;

    public final LazyValue twelfthFactoryFour;

    public final LazyValue twelfthFactoryFive;

    /**
     * EleventhFactory 24 to 29 complete that class. They are assigned in the constructor before
     * TwelfthFactory 6 to 8.
     */
    public final LazyValue eleventhFactoryTwentyFour;

    public final LazyValue eleventhFactoryTwentyFive;

    public final LazyValue eleventhFactoryTwentySix;

    public final LazyValue eleventhFactoryTwentySeven;

    public final LazyValue eleventhFactoryTwentyEight;

    public final LazyValue eleventhFactoryTwentyNine;

    public final LazyValue twelfthFactorySix;

    public final LazyValue twelfthFactorySeven;

    public final LazyValue twelfthFactoryEight;

    /**
     * TwelfthFactory 12 to 14 are declared before TwelfthFactory 9 to 11, and 18 to 19 come before
     * 15 to 17. The constructor follows the same order, so index order is not construction order
     * for this class.
     */
    public final LazyValue twelfthFactoryTwelve;

    public final LazyValue twelfthFactoryThirteen;

    public final LazyValue twelfthFactoryFourteen;

    public final LazyValue twelfthFactoryNine;

    public final LazyValue twelfthFactoryTen;

    public final LazyValue twelfthFactoryEleven;

    public final LazyValue twelfthFactoryEighteen;

    public final LazyValue twelfthFactoryNineteen;

    public final LazyValue twelfthFactoryFifteen;

    public final LazyValue twelfthFactorySixteen;

    public final LazyValue twelfthFactorySeventeen;

    /**
     * ThirteenthFactory 0 through 11 are declared as one run. The constructor assigns them in
     * index order.
     */
    public final LazyValue thirteenthFactoryZero;

    public final LazyValue thirteenthFactoryOne;

    public final LazyValue thirteenthFactoryTwo;

    public final LazyValue thirteenthFactoryThree;

    public final LazyValue thirteenthFactoryFour;

    public final LazyValue thirteenthFactoryFive;

    public final LazyValue thirteenthFactorySix;

    public final LazyValue thirteenthFactorySeven;

    public final LazyValue thirteenthFactoryEight;

    public final LazyValue thirteenthFactoryNine;

    public final LazyValue thirteenthFactoryTen;

    public final LazyValue thirteenthFactoryEleven;

    /**
     * TwelfthFactory 21 to 29 finish that class as a contiguous block in the constructor.
     */
    public final LazyValue twelfthFactoryTwentyOne;

    public final LazyValue twelfthFactoryTwentyTwo;

    public final LazyValue twelfthFactoryTwentyThree;

    public final LazyValue twelfthFactoryTwentyFour;

    public final LazyValue twelfthFactoryTwentyFive;

    public final LazyValue twelfthFactoryTwentySix;

    public final LazyValue twelfthFactoryTwentySeven;

    public final LazyValue twelfthFactoryTwentyEight;

    public final LazyValue twelfthFactoryTwentyNine;

    public final LazyValue thirteenthFactoryFifteen;

    public final LazyValue thirteenthFactorySixteen;

    public final LazyValue thirteenthFactorySeventeen;

    /**
     * FourteenthFactory 3 to 5 are declared before FourteenthFactory 0 to 2. The constructor keeps
     * this order, so FourteenthFactory index 3 is created before index 0.
     */
    public final LazyValue fourteenthFactoryThree;

    public final LazyValue fourteenthFactoryFour;

    public final LazyValue fourteenthFactoryFive;

    public final LazyValue thirteenthFactoryEighteen;

    public final LazyValue thirteenthFactoryNineteen;

    public final LazyValue thirteenthFactoryTwenty;

    public final LazyValue thirteenthFactoryTwentyOne;

    public final LazyValue thirteenthFactoryTwentyTwo;

    public final LazyValue thirteenthFactoryTwentyThree;

    public final LazyValue fourteenthFactoryZero;

    public final LazyValue fourteenthFactoryOne;

    public final LazyValue fourteenthFactoryTwo;

    /**
     * ThirteenthFactory 12 to 14 are declared after ThirteenthFactory 15 to 23. In the
     * constructor, ThirteenthFactory 12 is likewise created after ThirteenthFactory 23.
     */
    public final LazyValue thirteenthFactoryTwelve;

    public final LazyValue thirteenthFactoryThirteen;

    public final LazyValue thirteenthFactoryFourteen;

    public final LazyValue fourteenthFactorySix;

    public final LazyValue fourteenthFactorySeven;

    public final LazyValue fourteenthFactoryEight;

    public final LazyValue thirteenthFactoryTwentyFour;

    public final LazyValue thirteenthFactoryTwentyFive;

    public final LazyValue thirteenthFactoryTwentySix;

    public final LazyValue fourteenthFactoryNine;

    public final LazyValue fourteenthFactoryTen;

    public final LazyValue fourteenthFactoryEleven;

    /**
     * ThirteenthFactory 27 to 29 close that class. They are followed by FourteenthFactory 12 to 14
     * and the first FifteenthFactory entries.
     */
    public final LazyValue thirteenthFactoryTwentySeven;

    public final LazyValue thirteenthFactoryTwentyEight;

    public final LazyValue thirteenthFactoryTwentyNine;

    public final LazyValue fourteenthFactoryTwelve;

    public final LazyValue fourteenthFactoryThirteen;

    public final LazyValue fourteenthFactoryFourteen;

    /**
     * FifteenthFactory 0 to 2 are declared in the middle of the FourteenthFactory entries, before
     * FourteenthFactory 15 to 29.
     */
    public final LazyValue fifteenthFactoryZero;

    public final LazyValue fifteenthFactoryOne;

    public final LazyValue fifteenthFactoryTwo;

    public final LazyValue fourteenthFactoryFifteen;

    public final LazyValue fourteenthFactorySixteen;

    public final LazyValue fourteenthFactorySeventeen;

    public final LazyValue fourteenthFactoryEighteen;

    public final LazyValue fourteenthFactoryNineteen;

    public final LazyValue fourteenthFactoryTwenty;

    public final LazyValue fourteenthFactoryTwentyOne;

    public final LazyValue fourteenthFactoryTwentyTwo;

    public final LazyValue fourteenthFactoryTwentyThree;

    public final LazyValue fifteenthFactoryThree;

    public final LazyValue fifteenthFactoryFour;

    public final LazyValue fifteenthFactoryFive;

    public final LazyValue fourteenthFactoryTwentyFour;

    public final LazyValue fourteenthFactoryTwentyFive;

    public final LazyValue fourteenthFactoryTwentySix;

    public final LazyValue fourteenthFactoryTwentySeven;

    public final LazyValue fourteenthFactoryTwentyEight;

    public final LazyValue fourteenthFactoryTwentyNine;

    /**
     * SixteenthFactory is declared in the order 0 to 2, then 6 to 8, then 3 to 5. The constructor
     * keeps that order, so sixteenthFactoryThree is still null when SixteenthFactory 6 is
     * constructed.
     */
    public final LazyValue sixteenthFactoryZero;

    public final LazyValue sixteenthFactoryOne;

    public final LazyValue sixteenthFactoryTwo;

    public final LazyValue sixteenthFactorySix;

    public final LazyValue sixteenthFactorySeven;

    public final LazyValue sixteenthFactoryEight;

    public final LazyValue sixteenthFactoryThree;

    public final LazyValue sixteenthFactoryFour;

    public final LazyValue sixteenthFactoryFive;

    /**
     * FifteenthFactory 6 to 8 appear between SixteenthFactory 5 and 9, in the same order as their
     * constructor assignments.
     */
    public final LazyValue fifteenthFactorySix;

    public final LazyValue fifteenthFactorySeven;

    public final LazyValue fifteenthFactoryEight;

    public final LazyValue sixteenthFactoryNine;

    public final LazyValue sixteenthFactoryTen;

    public final LazyValue sixteenthFactoryEleven;

    public final LazyValue sixteenthFactoryTwelve;

    public final LazyValue sixteenthFactoryThirteen;

    public final LazyValue sixteenthFactoryFourteen;

    public final LazyValue sixteenthFactoryFifteen;

    public final LazyValue sixteenthFactorySixteen;

    public final LazyValue sixteenthFactorySeventeen;

    public final LazyValue fifteenthFactoryNine;

    public final LazyValue fifteenthFactoryTen;

    public final LazyValue fifteenthFactoryEleven;

    public final LazyValue fifteenthFactoryTwelve;

    public final LazyValue fifteenthFactoryThirteen;

    public final LazyValue fifteenthFactoryFourteen;

    /**
     * SixteenthFactory 21 to 23 are declared before SixteenthFactory 18 to 20, so index 21 is
     * created before index 18.
     */
    public final LazyValue sixteenthFactoryTwentyOne;

    public final LazyValue sixteenthFactoryTwentyTwo;

    public final LazyValue sixteenthFactoryTwentyThree;

    public final LazyValue sixteenthFactoryEighteen;

    public final LazyValue sixteenthFactoryNineteen;

    public final LazyValue sixteenthFactoryTwenty;

    public final LazyValue sixteenthFactoryTwentyFour;

    public final LazyValue sixteenthFactoryTwentyFive;

    public final LazyValue sixteenthFactoryTwentySix;

    /**
     * SeventeenthFactory shows the same 0 to 2, 6 to 8, 3 to 5 pattern as SixteenthFactory. Later
     * its indices 12 to 14 come before 9 to 11 and before 15 to 17.
     */
    public final LazyValue seventeenthFactoryZero;

    public final LazyValue seventeenthFactoryOne;

    public final LazyValue seventeenthFactoryTwo;

    public final LazyValue seventeenthFactorySix;

    public final LazyValue seventeenthFactorySeven;

    public final LazyValue seventeenthFactoryEight;

    public final LazyValue seventeenthFactoryThree;

    public final LazyValue seventeenthFactoryFour;

    public final LazyValue seventeenthFactoryFive;

    public final LazyValue sixteenthFactoryTwentySeven;

    public final LazyValue sixteenthFactoryTwentyEight;

    public final LazyValue sixteenthFactoryTwentyNine;

    public final LazyValue seventeenthFactoryTwelve;

    public final LazyValue seventeenthFactoryThirteen;

    public final LazyValue seventeenthFactoryFourteen;

    public final LazyValue seventeenthFactoryTwentyOne;

    public final LazyValue seventeenthFactoryTwentyTwo;

    public final LazyValue seventeenthFactoryTwentyThree;

    public final LazyValue seventeenthFactoryTwentyFour;

    public final LazyValue seventeenthFactoryTwentyFive;

    public final LazyValue seventeenthFactoryTwentySix;

    public final LazyValue fifteenthFactoryEighteen;

    public final LazyValue fifteenthFactoryNineteen;

    /**
     * EighteenthFactory 3 to 5 are declared before EighteenthFactory 0 to 2, so index 3 of this
     * class is created first.
     */
    public final LazyValue eighteenthFactoryThree;

    public final LazyValue eighteenthFactoryFour;

    public final LazyValue eighteenthFactoryFive;

    public final LazyValue fifteenthFactoryTwentyOne;

    public final LazyValue fifteenthFactoryTwentyTwo;

    public final LazyValue fifteenthFactoryTwentyThree;

    public final LazyValue eighteenthFactoryZero;

    public final LazyValue eighteenthFactoryOne;

    public final LazyValue eighteenthFactoryTwo;

    /**
     * SeventeenthFactory 18 to 20 and 27 to 29 are declared before SeventeenthFactory 15 to 17 and
     * 9 to 11. The constructor assigns them in that same scattered order.
     */
    public final LazyValue seventeenthFactoryEighteen;

    public final LazyValue seventeenthFactoryNineteen;

    public final LazyValue seventeenthFactoryTwenty;

    public final LazyValue seventeenthFactoryTwentySeven;

    public final LazyValue seventeenthFactoryTwentyEight;

    public final LazyValue seventeenthFactoryTwentyNine;

    public final LazyValue seventeenthFactoryFifteen;

    public final LazyValue seventeenthFactorySixteen;

    public final LazyValue seventeenthFactorySeventeen;

    /**
     * FifteenthFactory 15 to 17 come after FifteenthFactory 21 to 23 in both the declarations and
     * the constructor.
     */
    public final LazyValue fifteenthFactoryFifteen;

    public final LazyValue fifteenthFactorySixteen;

    public final LazyValue fifteenthFactorySeventeen;

    public final LazyValue seventeenthFactoryNine;

    public final LazyValue seventeenthFactoryTen;

    public final LazyValue seventeenthFactoryEleven;

    public final LazyValue eighteenthFactorySix;

    public final LazyValue eighteenthFactorySeven;

    public final LazyValue eighteenthFactoryEight;

    public final LazyValue fifteenthFactoryTwentyFour;

    public final LazyValue fifteenthFactoryTwentyFive;

    public final LazyValue fifteenthFactoryTwentySix;

    public final LazyValue fifteenthFactoryTwentySeven;

    public final LazyValue fifteenthFactoryTwentyEight;

    public final LazyValue fifteenthFactoryTwentyNine;

    /**
     * EighteenthFactory 12 to 14 are declared before EighteenthFactory 9 to 11. EighteenthFactory
     * 15 through 26 then follow in index order.
     */
    public final LazyValue eighteenthFactoryTwelve;

    public final LazyValue eighteenthFactoryThirteen;

    public final LazyValue eighteenthFactoryFourteen;

    public final LazyValue eighteenthFactoryNine;

    public final LazyValue eighteenthFactoryTen;

    public final LazyValue eighteenthFactoryEleven;

    public final LazyValue eighteenthFactoryFifteen;

    public final LazyValue eighteenthFactorySixteen;

    public final LazyValue eighteenthFactorySeventeen;

    public final LazyValue eighteenthFactoryEighteen;

    public final LazyValue eighteenthFactoryNineteen;

    public final LazyValue eighteenthFactoryTwenty;

    public final LazyValue eighteenthFactoryTwentyOne;

    public final LazyValue eighteenthFactoryTwentyTwo;

    public final LazyValue eighteenthFactoryTwentyThree;

    public final LazyValue eighteenthFactoryTwentyFour;

    public final LazyValue eighteenthFactoryTwentyFive;

    public final LazyValue eighteenthFactoryTwentySix;

    /**
     * NineteenthFactory 0 to 2 and TwentiethFactory 0 to 2 are declared next to each other. Both
     * come before EighteenthFactory 27 to 29 in construction order.
     */
    public final LazyValue nineteenthFactoryZero;

    public final LazyValue nineteenthFactoryOne;

    public final LazyValue nineteenthFactoryTwo;

    public final LazyValue twentiethFactoryZero;

    public final LazyValue twentiethFactoryOne;

    public final LazyValue twentiethFactoryTwo;

    public final LazyValue eighteenthFactoryTwentySeven;

    public final LazyValue eighteenthFactoryTwentyEight;

    public final LazyValue eighteenthFactoryTwentyNine;

    public final LazyValue nineteenthFactoryThree;

    public final LazyValue nineteenthFactoryFour;

    public final LazyValue nineteenthFactoryFive;

    public final LazyValue nineteenthFactorySix;

    public final LazyValue nineteenthFactorySeven;

    public final LazyValue nineteenthFactoryEight;

    /**
     * These TenthFactory 15 to 17 fields are declared far from the other tenthFactory fields. In
     * the constructor, TenthFactory 15 is created after TenthFactory 29 and after
     * NineteenthFactory 8.
     */
    public final LazyValue tenthFactoryFifteen;

    public final LazyValue tenthFactorySixteen;

    public final LazyValue tenthFactorySeventeen;

    /**
     * TwentiethFactory 3 through 23 are declared as one run. They are assigned in index order in
     * the constructor.
     */
    public final LazyValue twentiethFactoryThree;

    public final LazyValue twentiethFactoryFour;

    public final LazyValue twentiethFactoryFive;

    public final LazyValue twentiethFactorySix;

    public final LazyValue twentiethFactorySeven;

    public final LazyValue twentiethFactoryEight;

    public final LazyValue twentiethFactoryNine;

    public final LazyValue twentiethFactoryTen;

    public final LazyValue twentiethFactoryEleven;

    public final LazyValue twentiethFactoryTwelve;

    public final LazyValue twentiethFactoryThirteen;

    public final LazyValue twentiethFactoryFourteen;

    public final LazyValue twentiethFactoryFifteen;

    public final LazyValue twentiethFactorySixteen;

    public final LazyValue twentiethFactorySeventeen;

    public final LazyValue twentiethFactoryEighteen;

    public final LazyValue twentiethFactoryNineteen;

    public final LazyValue twentiethFactoryTwenty;

    public final LazyValue twentiethFactoryTwentyOne;

    public final LazyValue twentiethFactoryTwentyTwo;

    public final LazyValue twentiethFactoryTwentyThree;

    /**
     * NineteenthFactory 9 to 11 are the highest NineteenthFactory indices declared. They are
     * created between TwentiethFactory 23 and 24.
     */
    public final LazyValue nineteenthFactoryNine;

    public final LazyValue nineteenthFactoryTen;

    public final LazyValue nineteenthFactoryEleven;

    public final LazyValue twentiethFactoryTwentyFour;

    public final LazyValue twentiethFactoryTwentyFive;

    public final LazyValue twentiethFactoryTwentySix;

    public final LazyValue twentiethFactoryTwentySeven;

    public final LazyValue twentiethFactoryTwentyEight;

    public final LazyValue twentiethFactoryTwentyNine;

    /**
     * TwentyFirstFactory entries stop at index 8, so this class uses only indices 0 to 8, unlike
     * the classes that reach 29.
     */
    public final LazyValue twentyFirstFactoryZero;

    public final LazyValue twentyFirstFactoryOne;

    public final LazyValue twentyFirstFactoryTwo;

    public final LazyValue twentyFirstFactoryThree;

    public final LazyValue twentyFirstFactoryFour;

    public final LazyValue twentyFirstFactoryFive;

    public final LazyValue twentyFirstFactorySix;

    public final LazyValue twentyFirstFactorySeven;

    /**
     * This is the last field declared. Its assignment is also the last statement of the
     * constructor.
     */
    public final LazyValue twentyFirstFactoryEight;

    /**
     * This no-argument constructor runs only after every inline initializer above has finished.
     * Each factory built in its body therefore sees all inline fields assigned, and sees the blank
     * finals assigned so far in statement order. The registry reference and an index are the only
     * values passed to any factory.
     */
    public ServiceRegistry() {
        // Created without being kept.
        E_2.A(new SeventhFactory(this, 14));
        // From here the body assigns blank finals one after another. At this point every inline
        // field, from firstFactoryZero to seventhFactoryThirteen, is set, while
        // seventhFactorySixteen and everything assigned after it are still null for the factory
        // built here.
        seventhFactoryFifteen = E_2.A(new SeventhFactory(this, 15));
        seventhFactorySixteen = E_2.A(new SeventhFactory(this, 16));
        seventhFactorySeventeen = E_2.A(new SeventhFactory(this, 17));
        seventhFactoryEighteen = E_2.A(new SeventhFactory(this, 18));
        seventhFactoryNineteen = E_2.A(new SeventhFactory(this, 19));
        seventhFactoryTwenty = E_2.A(new SeventhFactory(this, 20));
        // FifthFactory 24 is created after SeventhFactory 20, although FifthFactory 0 to 23 were
        // created during the inline phase, long before any SeventhFactory index above 13.
        fifthFactoryTwentyFour = E_2.A(new FifthFactory(this, 24));
        fifthFactoryTwentyFive = E_2.A(new FifthFactory(this, 25));
        fifthFactoryTwentySix = E_2.A(new FifthFactory(this, 26));
        seventhFactoryTwentyOne = E_2.A(new SeventhFactory(this, 21));
        seventhFactoryTwentyTwo = E_2.A(new SeventhFactory(this, 22));
        seventhFactoryTwentyThree = E_2.A(new SeventhFactory(this, 23));
        seventhFactoryTwentyFour = E_2.A(new SeventhFactory(this, 24));
        seventhFactoryTwentyFive = E_2.A(new SeventhFactory(this, 25));
        seventhFactoryTwentySix = E_2.A(new SeventhFactory(this, 26));
        seventhFactoryTwentySeven = E_2.A(new SeventhFactory(this, 27));
        seventhFactoryTwentyEight = E_2.A(new SeventhFactory(this, 28));
        seventhFactoryTwentyNine = E_2.A(new SeventhFactory(this, 29));
        fifthFactoryTwentySeven = E_2.A(new FifthFactory(this, 27));
        fifthFactoryTwentyEight = E_2.A(new FifthFactory(this, 28));
        fifthFactoryTwentyNine = E_2.A(new FifthFactory(this, 29));
        // EighthFactory 0 to 8 are assigned as one block. They are followed by NinthFactory 0 to
        // 2, matching the declaration order of these fields.
        eighthFactoryZero = E_2.A(new EighthFactory(this, 0));
        eighthFactoryOne = E_2.A(new EighthFactory(this, 1));
        eighthFactoryTwo = E_2.A(new EighthFactory(this, 2));
        eighthFactoryThree = E_2.A(new EighthFactory(this, 3));
        eighthFactoryFour = E_2.A(new EighthFactory(this, 4));
        eighthFactoryFive = E_2.A(new EighthFactory(this, 5));
        eighthFactorySix = E_2.A(new EighthFactory(this, 6));
        eighthFactorySeven = E_2.A(new EighthFactory(this, 7));
        eighthFactoryEight = E_2.A(new EighthFactory(this, 8));
        ninthFactoryZero = E_2.A(new NinthFactory(this, 0));
        ninthFactoryOne = E_2.A(new NinthFactory(this, 1));
        ninthFactoryTwo = E_2.A(new NinthFactory(this, 2));
        eighthFactoryNine = E_2.A(new EighthFactory(this, 9));
        eighthFactoryTen = E_2.A(new EighthFactory(this, 10));
        eighthFactoryEleven = E_2.A(new EighthFactory(this, 11));
        ninthFactoryThree = E_2.A(new NinthFactory(this, 3));
        ninthFactoryFour = E_2.A(new NinthFactory(this, 4));
        ninthFactoryFive = E_2.A(new NinthFactory(this, 5));
        // EighthFactory 12 to 17 are assigned as a block of six before NinthFactory 6 to 8, unlike
        // the usual groups of three.
        eighthFactoryTwelve = E_2.A(new EighthFactory(this, 12));
        eighthFactoryThirteen = E_2.A(new EighthFactory(this, 13));
        eighthFactoryFourteen = E_2.A(new EighthFactory(this, 14));
        eighthFactoryFifteen = E_2.A(new EighthFactory(this, 15));
        eighthFactorySixteen = E_2.A(new EighthFactory(this, 16));
        eighthFactorySeventeen = E_2.A(new EighthFactory(this, 17));
        ninthFactorySix = E_2.A(new NinthFactory(this, 6));
        ninthFactorySeven = E_2.A(new NinthFactory(this, 7));
        ninthFactoryEight = E_2.A(new NinthFactory(this, 8));
        eighthFactoryEighteen = E_2.A(new EighthFactory(this, 18));
        eighthFactoryNineteen = E_2.A(new EighthFactory(this, 19));
        eighthFactoryTwenty = E_2.A(new EighthFactory(this, 20));
        eighthFactoryTwentyOne = E_2.A(new EighthFactory(this, 21));
        eighthFactoryTwentyTwo = E_2.A(new EighthFactory(this, 22));
        eighthFactoryTwentyThree = E_2.A(new EighthFactory(this, 23));
        // NinthFactory 9 through 29 are assigned here in index order. Every NinthFactory is
        // created before any TenthFactory.
        ninthFactoryNine = E_2.A(new NinthFactory(this, 9));
        ninthFactoryTen = E_2.A(new NinthFactory(this, 10));
        ninthFactoryEleven = E_2.A(new NinthFactory(this, 11));
        ninthFactoryTwelve = E_2.A(new NinthFactory(this, 12));
        ninthFactoryThirteen = E_2.A(new NinthFactory(this, 13));
        ninthFactoryFourteen = E_2.A(new NinthFactory(this, 14));
        ninthFactoryFifteen = E_2.A(new NinthFactory(this, 15));
        ninthFactorySixteen = E_2.A(new NinthFactory(this, 16));
        ninthFactorySeventeen = E_2.A(new NinthFactory(this, 17));
        ninthFactoryEighteen = E_2.A(new NinthFactory(this, 18));
        ninthFactoryNineteen = E_2.A(new NinthFactory(this, 19));
        ninthFactoryTwenty = E_2.A(new NinthFactory(this, 20));
        ninthFactoryTwentyOne = E_2.A(new NinthFactory(this, 21));
        ninthFactoryTwentyTwo = E_2.A(new NinthFactory(this, 22));
        ninthFactoryTwentyThree = E_2.A(new NinthFactory(this, 23));
        ninthFactoryTwentyFour = E_2.A(new NinthFactory(this, 24));
        ninthFactoryTwentyFive = E_2.A(new NinthFactory(this, 25));
        ninthFactoryTwentySix = E_2.A(new NinthFactory(this, 26));
        ninthFactoryTwentySeven = E_2.A(new NinthFactory(this, 27));
        ninthFactoryTwentyEight = E_2.A(new NinthFactory(this, 28));
        ninthFactoryTwentyNine = E_2.A(new NinthFactory(this, 29));
        // TenthFactory 0 to 2 are created before EighthFactory 24 to 29. A TenthFactory that read
        // eighthFactoryTwentyFour from the registry in its own constructor would get null.
        tenthFactoryZero = E_2.A(new TenthFactory(this, 0));
        tenthFactoryOne = E_2.A(new TenthFactory(this, 1));
        tenthFactoryTwo = E_2.A(new TenthFactory(this, 2));
        eighthFactoryTwentyFour = E_2.A(new EighthFactory(this, 24));
        eighthFactoryTwentyFive = E_2.A(new EighthFactory(this, 25));
        eighthFactoryTwentySix = E_2.A(new EighthFactory(this, 26));
        eighthFactoryTwentySeven = E_2.A(new EighthFactory(this, 27));
        eighthFactoryTwentyEight = E_2.A(new EighthFactory(this, 28));
        eighthFactoryTwentyNine = E_2.A(new EighthFactory(this, 29));
        eleventhFactoryZero = E_2.A(new EleventhFactory(this, 0));
        eleventhFactoryOne = E_2.A(new EleventhFactory(this, 1));
        eleventhFactoryTwo = E_2.A(new EleventhFactory(this, 2));
        tenthFactoryThree = E_2.A(new TenthFactory(this, 3));
        tenthFactoryFour = E_2.A(new TenthFactory(this, 4));
        tenthFactoryFive = E_2.A(new TenthFactory(this, 5));
        // TenthFactory 9 to 11 are assigned before TenthFactory 6 to 8, which follow at
        // tenthFactorySix below. Reordering these lines changes which tenthFactory fields are
        // already set for each factory.
        tenthFactoryNine = E_2.A(new TenthFactory(this, 9));
        tenthFactoryTen = E_2.A(new TenthFactory(this, 10));
        tenthFactoryEleven = E_2.A(new TenthFactory(this, 11));
        eleventhFactorySix = E_2.A(new EleventhFactory(this, 6));
        eleventhFactorySeven = E_2.A(new EleventhFactory(this, 7));
        // Created without being kept.
        E_2.A(new EleventhFactory(this, 8));
        eleventhFactoryNine = E_2.A(new EleventhFactory(this, 9));
        eleventhFactoryTen = E_2.A(new EleventhFactory(this, 10));
        eleventhFactoryEleven = E_2.A(new EleventhFactory(this, 11));
        eleventhFactoryTwelve = E_2.A(new EleventhFactory(this, 12));
        eleventhFactoryThirteen = E_2.A(new EleventhFactory(this, 13));
        eleventhFactoryFourteen = E_2.A(new EleventhFactory(this, 14));
        // TenthFactory 12 to 14 come right before TenthFactory 6 to 8, so index 12 exists before
        // index 6.
        tenthFactoryTwelve = E_2.A(new TenthFactory(this, 12));
        tenthFactoryThirteen = E_2.A(new TenthFactory(this, 13));
        tenthFactoryFourteen = E_2.A(new TenthFactory(this, 14));
        tenthFactorySix = E_2.A(new TenthFactory(this, 6));
        tenthFactorySeven = E_2.A(new TenthFactory(this, 7));
        tenthFactoryEight = E_2.A(new TenthFactory(this, 8));
        eleventhFactoryThree = E_2.A(new EleventhFactory(this, 3));
        eleventhFactoryFour = E_2.A(new EleventhFactory(this, 4));
        eleventhFactoryFive = E_2.A(new EleventhFactory(this, 5));
        eleventhFactoryFifteen = E_2.A(new EleventhFactory(this, 15));
        eleventhFactorySixteen = E_2.A(new EleventhFactory(this, 16));
        eleventhFactorySeventeen = E_2.A(new EleventhFactory(this, 17));
        // TenthFactory 18 to 20 are assigned before EleventhFactory 18 to 20. TenthFactory 21 to
        // 29 follow in one run.
        tenthFactoryEighteen = E_2.A(new TenthFactory(this, 18));
        tenthFactoryNineteen = E_2.A(new TenthFactory(this, 19));
        tenthFactoryTwenty = E_2.A(new TenthFactory(this, 20));
        eleventhFactoryEighteen = E_2.A(new EleventhFactory(this, 18));
        eleventhFactoryNineteen = E_2.A(new EleventhFactory(this, 19));
        eleventhFactoryTwenty = E_2.A(new EleventhFactory(this, 20));
        tenthFactoryTwentyOne = E_2.A(new TenthFactory(this, 21));
        tenthFactoryTwentyTwo = E_2.A(new TenthFactory(this, 22));
        tenthFactoryTwentyThree = E_2.A(new TenthFactory(this, 23));
        tenthFactoryTwentyFour = E_2.A(new TenthFactory(this, 24));
        tenthFactoryTwentyFive = E_2.A(new TenthFactory(this, 25));
        tenthFactoryTwentySix = E_2.A(new TenthFactory(this, 26));
        tenthFactoryTwentySeven = E_2.A(new TenthFactory(this, 27));
        tenthFactoryTwentyEight = E_2.A(new TenthFactory(this, 28));
        tenthFactoryTwentyNine = E_2.A(new TenthFactory(this, 29));
        // TwelfthFactory 0 to 2 are created before EleventhFactory 21 to 29, so those
        // eleventhFactory fields are still null for these three factories.
        twelfthFactoryZero = E_2.A(new TwelfthFactory(this, 0));
        twelfthFactoryOne = E_2.A(new TwelfthFactory(this, 1));
        twelfthFactoryTwo = E_2.A(new TwelfthFactory(this, 2));
        eleventhFactoryTwentyOne = E_2.A(new EleventhFactory(this, 21));
        eleventhFactoryTwentyTwo = E_2.A(new EleventhFactory(this, 22));
        eleventhFactoryTwentyThree = E_2.A(new EleventhFactory(this, 23));
        twelfthFactoryThree = E_2.A(new TwelfthFactory(this, 3));
        twelfthFactoryFour = E_2.A(new TwelfthFactory(this, 4));
        twelfthFactoryFive = E_2.A(new TwelfthFactory(this, 5));
        eleventhFactoryTwentyFour = E_2.A(new EleventhFactory(this, 24));
        eleventhFactoryTwentyFive = E_2.A(new EleventhFactory(this, 25));
        eleventhFactoryTwentySix = E_2.A(new EleventhFactory(this, 26));
        eleventhFactoryTwentySeven = E_2.A(new EleventhFactory(this, 27));
        eleventhFactoryTwentyEight = E_2.A(new EleventhFactory(this, 28));
        eleventhFactoryTwentyNine = E_2.A(new EleventhFactory(this, 29));
        twelfthFactorySix = E_2.A(new TwelfthFactory(this, 6));
        twelfthFactorySeven = E_2.A(new TwelfthFactory(this, 7));
        twelfthFactoryEight = E_2.A(new TwelfthFactory(this, 8));
        // TwelfthFactory 12 to 14 are assigned before TwelfthFactory 9 to 11. TwelfthFactory 18
        // and 19 are assigned before 15 to 17.
        twelfthFactoryTwelve = E_2.A(new TwelfthFactory(this, 12));
        twelfthFactoryThirteen = E_2.A(new TwelfthFactory(this, 13));
        twelfthFactoryFourteen = E_2.A(new TwelfthFactory(this, 14));
        twelfthFactoryNine = E_2.A(new TwelfthFactory(this, 9));
        twelfthFactoryTen = E_2.A(new TwelfthFactory(this, 10));
        twelfthFactoryEleven = E_2.A(new TwelfthFactory(this, 11));
        twelfthFactoryEighteen = E_2.A(new TwelfthFactory(this, 18));
        twelfthFactoryNineteen = E_2.A(new TwelfthFactory(this, 19));
        // Created without being kept.
        E_2.A(new TwelfthFactory(this, 20));
        twelfthFactoryFifteen = E_2.A(new TwelfthFactory(this, 15));
        twelfthFactorySixteen = E_2.A(new TwelfthFactory(this, 16));
        twelfthFactorySeventeen = E_2.A(new TwelfthFactory(this, 17));
        // ThirteenthFactory 0 through 11 are assigned in a run. TwelfthFactory 21 to 29 are
        // created only after them.
        thirteenthFactoryZero = E_2.A(new ThirteenthFactory(this, 0));
        thirteenthFactoryOne = E_2.A(new ThirteenthFactory(this, 1));
        thirteenthFactoryTwo = E_2.A(new ThirteenthFactory(this, 2));
        thirteenthFactoryThree = E_2.A(new ThirteenthFactory(this, 3));
        thirteenthFactoryFour = E_2.A(new ThirteenthFactory(this, 4));
        thirteenthFactoryFive = E_2.A(new ThirteenthFactory(this, 5));
        thirteenthFactorySix = E_2.A(new ThirteenthFactory(this, 6));
        thirteenthFactorySeven = E_2.A(new ThirteenthFactory(this, 7));
        thirteenthFactoryEight = E_2.A(new ThirteenthFactory(this, 8));
        thirteenthFactoryNine = E_2.A(new ThirteenthFactory(this, 9));
        thirteenthFactoryTen = E_2.A(new ThirteenthFactory(this, 10));
        thirteenthFactoryEleven = E_2.A(new ThirteenthFactory(this, 11));
        twelfthFactoryTwentyOne = E_2.A(new TwelfthFactory(this, 21));
        twelfthFactoryTwentyTwo = E_2.A(new TwelfthFactory(this, 22));
        twelfthFactoryTwentyThree = E_2.A(new TwelfthFactory(this, 23));
        twelfthFactoryTwentyFour = E_2.A(new TwelfthFactory(this, 24));
        twelfthFactoryTwentyFive = E_2.A(new TwelfthFactory(this, 25));
        twelfthFactoryTwentySix = E_2.A(new TwelfthFactory(this, 26));
        twelfthFactoryTwentySeven = E_2.A(new TwelfthFactory(this, 27));
        twelfthFactoryTwentyEight = E_2.A(new TwelfthFactory(this, 28));
        twelfthFactoryTwentyNine = E_2.A(new TwelfthFactory(this, 29));
        thirteenthFactoryFifteen = E_2.A(new ThirteenthFactory(this, 15));
        thirteenthFactorySixteen = E_2.A(new ThirteenthFactory(this, 16));
        thirteenthFactorySeventeen = E_2.A(new ThirteenthFactory(this, 17));
        // FourteenthFactory 3 to 5 are created before FourteenthFactory 0 to 2, which follow
        // ThirteenthFactory 23. Index 3 therefore exists before index 0 for this class.
        fourteenthFactoryThree = E_2.A(new FourteenthFactory(this, 3));
        fourteenthFactoryFour = E_2.A(new FourteenthFactory(this, 4));
        fourteenthFactoryFive = E_2.A(new FourteenthFactory(this, 5));
        thirteenthFactoryEighteen = E_2.A(new ThirteenthFactory(this, 18));
        thirteenthFactoryNineteen = E_2.A(new ThirteenthFactory(this, 19));
        thirteenthFactoryTwenty = E_2.A(new ThirteenthFactory(this, 20));
        thirteenthFactoryTwentyOne = E_2.A(new ThirteenthFactory(this, 21));
        thirteenthFactoryTwentyTwo = E_2.A(new ThirteenthFactory(this, 22));
        thirteenthFactoryTwentyThree = E_2.A(new ThirteenthFactory(this, 23));
        fourteenthFactoryZero = E_2.A(new FourteenthFactory(this, 0));
        fourteenthFactoryOne = E_2.A(new FourteenthFactory(this, 1));
        fourteenthFactoryTwo = E_2.A(new FourteenthFactory(this, 2));
        // ThirteenthFactory 12 to 14 are created after ThirteenthFactory 15 to 23 and after
        // FourteenthFactory 0 to 5.
        thirteenthFactoryTwelve = E_2.A(new ThirteenthFactory(this, 12));
        thirteenthFactoryThirteen = E_2.A(new ThirteenthFactory(this, 13));
        thirteenthFactoryFourteen = E_2.A(new ThirteenthFactory(this, 14));
        fourteenthFactorySix = E_2.A(new FourteenthFactory(this, 6));
        fourteenthFactorySeven = E_2.A(new FourteenthFactory(this, 7));
        fourteenthFactoryEight = E_2.A(new FourteenthFactory(this, 8));
        thirteenthFactoryTwentyFour = E_2.A(new ThirteenthFactory(this, 24));
        thirteenthFactoryTwentyFive = E_2.A(new ThirteenthFactory(this, 25));
        thirteenthFactoryTwentySix = E_2.A(new ThirteenthFactory(this, 26));
        fourteenthFactoryNine = E_2.A(new FourteenthFactory(this, 9));
        fourteenthFactoryTen = E_2.A(new FourteenthFactory(this, 10));
        fourteenthFactoryEleven = E_2.A(new FourteenthFactory(this, 11));
        thirteenthFactoryTwentySeven = E_2.A(new ThirteenthFactory(this, 27));
        thirteenthFactoryTwentyEight = E_2.A(new ThirteenthFactory(this, 28));
        thirteenthFactoryTwentyNine = E_2.A(new ThirteenthFactory(this, 29));
        fourteenthFactoryTwelve = E_2.A(new FourteenthFactory(this, 12));
        fourteenthFactoryThirteen = E_2.A(new FourteenthFactory(this, 13));
        fourteenthFactoryFourteen = E_2.A(new FourteenthFactory(this, 14));
        // FifteenthFactory 0 to 2 are created between FourteenthFactory 14 and 15. The rest of
        // FourteenthFactory follows, up to index 29.
        fifteenthFactoryZero = E_2.A(new FifteenthFactory(this, 0));
        fifteenthFactoryOne = E_2.A(new FifteenthFactory(this, 1));
        fifteenthFactoryTwo = E_2.A(new FifteenthFactory(this, 2));
        fourteenthFactoryFifteen = E_2.A(new FourteenthFactory(this, 15));
        fourteenthFactorySixteen = E_2.A(new FourteenthFactory(this, 16));
        fourteenthFactorySeventeen = E_2.A(new FourteenthFactory(this, 17));
        fourteenthFactoryEighteen = E_2.A(new FourteenthFactory(this, 18));
        fourteenthFactoryNineteen = E_2.A(new FourteenthFactory(this, 19));
        fourteenthFactoryTwenty = E_2.A(new FourteenthFactory(this, 20));
        fourteenthFactoryTwentyOne = E_2.A(new FourteenthFactory(this, 21));
        fourteenthFactoryTwentyTwo = E_2.A(new FourteenthFactory(this, 22));
        fourteenthFactoryTwentyThree = E_2.A(new FourteenthFactory(this, 23));
        fifteenthFactoryThree = E_2.A(new FifteenthFactory(this, 3));
        fifteenthFactoryFour = E_2.A(new FifteenthFactory(this, 4));
        fifteenthFactoryFive = E_2.A(new FifteenthFactory(this, 5));
        fourteenthFactoryTwentyFour = E_2.A(new FourteenthFactory(this, 24));
        fourteenthFactoryTwentyFive = E_2.A(new FourteenthFactory(this, 25));
        fourteenthFactoryTwentySix = E_2.A(new FourteenthFactory(this, 26));
        fourteenthFactoryTwentySeven = E_2.A(new FourteenthFactory(this, 27));
        fourteenthFactoryTwentyEight = E_2.A(new FourteenthFactory(this, 28));
        fourteenthFactoryTwentyNine = E_2.A(new FourteenthFactory(this, 29));
        // SixteenthFactory is built in the order 0 to 2, then 6 to 8, then 3 to 5. When
        // SixteenthFactory 6 is constructed, sixteenthFactoryThree is still null.
        sixteenthFactoryZero = E_2.A(new SixteenthFactory(this, 0));
        sixteenthFactoryOne = E_2.A(new SixteenthFactory(this, 1));
        sixteenthFactoryTwo = E_2.A(new SixteenthFactory(this, 2));
        sixteenthFactorySix = E_2.A(new SixteenthFactory(this, 6));
        sixteenthFactorySeven = E_2.A(new SixteenthFactory(this, 7));
        sixteenthFactoryEight = E_2.A(new SixteenthFactory(this, 8));
        sixteenthFactoryThree = E_2.A(new SixteenthFactory(this, 3));
        sixteenthFactoryFour = E_2.A(new SixteenthFactory(this, 4));
        sixteenthFactoryFive = E_2.A(new SixteenthFactory(this, 5));
        fifteenthFactorySix = E_2.A(new FifteenthFactory(this, 6));
        fifteenthFactorySeven = E_2.A(new FifteenthFactory(this, 7));
        fifteenthFactoryEight = E_2.A(new FifteenthFactory(this, 8));
        sixteenthFactoryNine = E_2.A(new SixteenthFactory(this, 9));
        sixteenthFactoryTen = E_2.A(new SixteenthFactory(this, 10));
        sixteenthFactoryEleven = E_2.A(new SixteenthFactory(this, 11));
        sixteenthFactoryTwelve = E_2.A(new SixteenthFactory(this, 12));
        sixteenthFactoryThirteen = E_2.A(new SixteenthFactory(this, 13));
        sixteenthFactoryFourteen = E_2.A(new SixteenthFactory(this, 14));
        sixteenthFactoryFifteen = E_2.A(new SixteenthFactory(this, 15));
        sixteenthFactorySixteen = E_2.A(new SixteenthFactory(this, 16));
        sixteenthFactorySeventeen = E_2.A(new SixteenthFactory(this, 17));
        // FifteenthFactory 9 to 14 are assigned as one block after SixteenthFactory 17. Then
        // SixteenthFactory continues with 21 to 23 before 18 to 20.
        fifteenthFactoryNine = E_2.A(new FifteenthFactory(this, 9));
        fifteenthFactoryTen = E_2.A(new FifteenthFactory(this, 10));
        fifteenthFactoryEleven = E_2.A(new FifteenthFactory(this, 11));
        fifteenthFactoryTwelve = E_2.A(new FifteenthFactory(this, 12));
        fifteenthFactoryThirteen = E_2.A(new FifteenthFactory(this, 13));
        fifteenthFactoryFourteen = E_2.A(new FifteenthFactory(this, 14));
        sixteenthFactoryTwentyOne = E_2.A(new SixteenthFactory(this, 21));
        sixteenthFactoryTwentyTwo = E_2.A(new SixteenthFactory(this, 22));
        sixteenthFactoryTwentyThree = E_2.A(new SixteenthFactory(this, 23));
        sixteenthFactoryEighteen = E_2.A(new SixteenthFactory(this, 18));
        sixteenthFactoryNineteen = E_2.A(new SixteenthFactory(this, 19));
        sixteenthFactoryTwenty = E_2.A(new SixteenthFactory(this, 20));
        sixteenthFactoryTwentyFour = E_2.A(new SixteenthFactory(this, 24));
        sixteenthFactoryTwentyFive = E_2.A(new SixteenthFactory(this, 25));
        sixteenthFactoryTwentySix = E_2.A(new SixteenthFactory(this, 26));
        // SeventeenthFactory repeats the 0 to 2, 6 to 8, 3 to 5 order seen for SixteenthFactory
        // just above.
        seventeenthFactoryZero = E_2.A(new SeventeenthFactory(this, 0));
        seventeenthFactoryOne = E_2.A(new SeventeenthFactory(this, 1));
        seventeenthFactoryTwo = E_2.A(new SeventeenthFactory(this, 2));
        seventeenthFactorySix = E_2.A(new SeventeenthFactory(this, 6));
        seventeenthFactorySeven = E_2.A(new SeventeenthFactory(this, 7));
        seventeenthFactoryEight = E_2.A(new SeventeenthFactory(this, 8));
        seventeenthFactoryThree = E_2.A(new SeventeenthFactory(this, 3));
        seventeenthFactoryFour = E_2.A(new SeventeenthFactory(this, 4));
        seventeenthFactoryFive = E_2.A(new SeventeenthFactory(this, 5));
        sixteenthFactoryTwentySeven = E_2.A(new SixteenthFactory(this, 27));
        sixteenthFactoryTwentyEight = E_2.A(new SixteenthFactory(this, 28));
        sixteenthFactoryTwentyNine = E_2.A(new SixteenthFactory(this, 29));
        seventeenthFactoryTwelve = E_2.A(new SeventeenthFactory(this, 12));
        seventeenthFactoryThirteen = E_2.A(new SeventeenthFactory(this, 13));
        seventeenthFactoryFourteen = E_2.A(new SeventeenthFactory(this, 14));
        seventeenthFactoryTwentyOne = E_2.A(new SeventeenthFactory(this, 21));
        seventeenthFactoryTwentyTwo = E_2.A(new SeventeenthFactory(this, 22));
        seventeenthFactoryTwentyThree = E_2.A(new SeventeenthFactory(this, 23));
        seventeenthFactoryTwentyFour = E_2.A(new SeventeenthFactory(this, 24));
        seventeenthFactoryTwentyFive = E_2.A(new SeventeenthFactory(this, 25));
        seventeenthFactoryTwentySix = E_2.A(new SeventeenthFactory(this, 26));
        fifteenthFactoryEighteen = E_2.A(new FifteenthFactory(this, 18));
        fifteenthFactoryNineteen = E_2.A(new FifteenthFactory(this, 19));
        // Created without being kept.
        E_2.A(new FifteenthFactory(this, 20));
        // EighteenthFactory 3 to 5 are created before FifteenthFactory 21 to 23 and before
        // EighteenthFactory 0 to 2.
        eighteenthFactoryThree = E_2.A(new EighteenthFactory(this, 3));
        eighteenthFactoryFour = E_2.A(new EighteenthFactory(this, 4));
        eighteenthFactoryFive = E_2.A(new EighteenthFactory(this, 5));
        fifteenthFactoryTwentyOne = E_2.A(new FifteenthFactory(this, 21));
        fifteenthFactoryTwentyTwo = E_2.A(new FifteenthFactory(this, 22));
        fifteenthFactoryTwentyThree = E_2.A(new FifteenthFactory(this, 23));
        eighteenthFactoryZero = E_2.A(new EighteenthFactory(this, 0));
        eighteenthFactoryOne = E_2.A(new EighteenthFactory(this, 1));
        eighteenthFactoryTwo = E_2.A(new EighteenthFactory(this, 2));
        seventeenthFactoryEighteen = E_2.A(new SeventeenthFactory(this, 18));
        seventeenthFactoryNineteen = E_2.A(new SeventeenthFactory(this, 19));
        seventeenthFactoryTwenty = E_2.A(new SeventeenthFactory(this, 20));
        seventeenthFactoryTwentySeven = E_2.A(new SeventeenthFactory(this, 27));
        seventeenthFactoryTwentyEight = E_2.A(new SeventeenthFactory(this, 28));
        seventeenthFactoryTwentyNine = E_2.A(new SeventeenthFactory(this, 29));
        // SeventeenthFactory 15 to 17 are created after SeventeenthFactory 27 to 29.
        // SeventeenthFactory 9 to 11 come later still, after FifteenthFactory 15 to 17.
        seventeenthFactoryFifteen = E_2.A(new SeventeenthFactory(this, 15));
        seventeenthFactorySixteen = E_2.A(new SeventeenthFactory(this, 16));
        seventeenthFactorySeventeen = E_2.A(new SeventeenthFactory(this, 17));
        fifteenthFactoryFifteen = E_2.A(new FifteenthFactory(this, 15));
        fifteenthFactorySixteen = E_2.A(new FifteenthFactory(this, 16));
        fifteenthFactorySeventeen = E_2.A(new FifteenthFactory(this, 17));
        seventeenthFactoryNine = E_2.A(new SeventeenthFactory(this, 9));
        seventeenthFactoryTen = E_2.A(new SeventeenthFactory(this, 10));
        seventeenthFactoryEleven = E_2.A(new SeventeenthFactory(this, 11));
        eighteenthFactorySix = E_2.A(new EighteenthFactory(this, 6));
        eighteenthFactorySeven = E_2.A(new EighteenthFactory(this, 7));
        eighteenthFactoryEight = E_2.A(new EighteenthFactory(this, 8));
        // FifteenthFactory 24 through 29 finish that class. The FifteenthFactory indices are
        // spread over seven separate places in this constructor.
        fifteenthFactoryTwentyFour = E_2.A(new FifteenthFactory(this, 24));
        fifteenthFactoryTwentyFive = E_2.A(new FifteenthFactory(this, 25));
        fifteenthFactoryTwentySix = E_2.A(new FifteenthFactory(this, 26));
        fifteenthFactoryTwentySeven = E_2.A(new FifteenthFactory(this, 27));
        fifteenthFactoryTwentyEight = E_2.A(new FifteenthFactory(this, 28));
        fifteenthFactoryTwentyNine = E_2.A(new FifteenthFactory(this, 29));
        // EighteenthFactory 12 to 14 are created before EighteenthFactory 9 to 11. Then indices 15
        // to 26 follow in order.
        eighteenthFactoryTwelve = E_2.A(new EighteenthFactory(this, 12));
        eighteenthFactoryThirteen = E_2.A(new EighteenthFactory(this, 13));
        eighteenthFactoryFourteen = E_2.A(new EighteenthFactory(this, 14));
        eighteenthFactoryNine = E_2.A(new EighteenthFactory(this, 9));
        eighteenthFactoryTen = E_2.A(new EighteenthFactory(this, 10));
        eighteenthFactoryEleven = E_2.A(new EighteenthFactory(this, 11));
        eighteenthFactoryFifteen = E_2.A(new EighteenthFactory(this, 15));
        eighteenthFactorySixteen = E_2.A(new EighteenthFactory(this, 16));
        eighteenthFactorySeventeen = E_2.A(new EighteenthFactory(this, 17));
        eighteenthFactoryEighteen = E_2.A(new EighteenthFactory(this, 18));
        eighteenthFactoryNineteen = E_2.A(new EighteenthFactory(this, 19));
        eighteenthFactoryTwenty = E_2.A(new EighteenthFactory(this, 20));
        eighteenthFactoryTwentyOne = E_2.A(new EighteenthFactory(this, 21));
        eighteenthFactoryTwentyTwo = E_2.A(new EighteenthFactory(this, 22));
        eighteenthFactoryTwentyThree = E_2.A(new EighteenthFactory(this, 23));
        eighteenthFactoryTwentyFour = E_2.A(new EighteenthFactory(this, 24));
        eighteenthFactoryTwentyFive = E_2.A(new EighteenthFactory(this, 25));
        eighteenthFactoryTwentySix = E_2.A(new EighteenthFactory(this, 26));
        // NineteenthFactory 0 to 2 and TwentiethFactory 0 to 2 are created before
        // EighteenthFactory 27 to 29, so those eighteenthFactory fields are still null for these
        // six factories.
        nineteenthFactoryZero = E_2.A(new NineteenthFactory(this, 0));
        nineteenthFactoryOne = E_2.A(new NineteenthFactory(this, 1));
        nineteenthFactoryTwo = E_2.A(new NineteenthFactory(this, 2));
        twentiethFactoryZero = E_2.A(new TwentiethFactory(this, 0));
        twentiethFactoryOne = E_2.A(new TwentiethFactory(this, 1));
        twentiethFactoryTwo = E_2.A(new TwentiethFactory(this, 2));
        eighteenthFactoryTwentySeven = E_2.A(new EighteenthFactory(this, 27));
        eighteenthFactoryTwentyEight = E_2.A(new EighteenthFactory(this, 28));
        eighteenthFactoryTwentyNine = E_2.A(new EighteenthFactory(this, 29));
        nineteenthFactoryThree = E_2.A(new NineteenthFactory(this, 3));
        nineteenthFactoryFour = E_2.A(new NineteenthFactory(this, 4));
        nineteenthFactoryFive = E_2.A(new NineteenthFactory(this, 5));
        nineteenthFactorySix = E_2.A(new NineteenthFactory(this, 6));
        nineteenthFactorySeven = E_2.A(new NineteenthFactory(this, 7));
        nineteenthFactoryEight = E_2.A(new NineteenthFactory(this, 8));
        // TenthFactory 15 to 17 are created here, after TenthFactory 29 and after
        // NineteenthFactory 8. They are the last TenthFactory entries to receive the registry.
        tenthFactoryFifteen = E_2.A(new TenthFactory(this, 15));
        tenthFactorySixteen = E_2.A(new TenthFactory(this, 16));
        tenthFactorySeventeen = E_2.A(new TenthFactory(this, 17));
        // TwentiethFactory 3 through 23 are assigned in one run, before NineteenthFactory 9 to 11
        // and TwentiethFactory 24 to 29.
        twentiethFactoryThree = E_2.A(new TwentiethFactory(this, 3));
        twentiethFactoryFour = E_2.A(new TwentiethFactory(this, 4));
        twentiethFactoryFive = E_2.A(new TwentiethFactory(this, 5));
        twentiethFactorySix = E_2.A(new TwentiethFactory(this, 6));
        twentiethFactorySeven = E_2.A(new TwentiethFactory(this, 7));
        twentiethFactoryEight = E_2.A(new TwentiethFactory(this, 8));
        twentiethFactoryNine = E_2.A(new TwentiethFactory(this, 9));
        twentiethFactoryTen = E_2.A(new TwentiethFactory(this, 10));
        twentiethFactoryEleven = E_2.A(new TwentiethFactory(this, 11));
        twentiethFactoryTwelve = E_2.A(new TwentiethFactory(this, 12));
        twentiethFactoryThirteen = E_2.A(new TwentiethFactory(this, 13));
        twentiethFactoryFourteen = E_2.A(new TwentiethFactory(this, 14));
        twentiethFactoryFifteen = E_2.A(new TwentiethFactory(this, 15));
        twentiethFactorySixteen = E_2.A(new TwentiethFactory(this, 16));
        twentiethFactorySeventeen = E_2.A(new TwentiethFactory(this, 17));
        twentiethFactoryEighteen = E_2.A(new TwentiethFactory(this, 18));
        twentiethFactoryNineteen = E_2.A(new TwentiethFactory(this, 19));
        twentiethFactoryTwenty = E_2.A(new TwentiethFactory(this, 20));
        twentiethFactoryTwentyOne = E_2.A(new TwentiethFactory(this, 21));
        twentiethFactoryTwentyTwo = E_2.A(new TwentiethFactory(this, 22));
        twentiethFactoryTwentyThree = E_2.A(new TwentiethFactory(this, 23));
        nineteenthFactoryNine = E_2.A(new NineteenthFactory(this, 9));
        nineteenthFactoryTen = E_2.A(new NineteenthFactory(this, 10));
        nineteenthFactoryEleven = E_2.A(new NineteenthFactory(this, 11));
        twentiethFactoryTwentyFour = E_2.A(new TwentiethFactory(this, 24));
        twentiethFactoryTwentyFive = E_2.A(new TwentiethFactory(this, 25));
        twentiethFactoryTwentySix = E_2.A(new TwentiethFactory(this, 26));
        twentiethFactoryTwentySeven = E_2.A(new TwentiethFactory(this, 27));
        twentiethFactoryTwentyEight = E_2.A(new TwentiethFactory(this, 28));
        twentiethFactoryTwentyNine = E_2.A(new TwentiethFactory(this, 29));
        // TwentyFirstFactory 0 to 8 are created last, so each of them receives a registry in which
        // every other field has already been assigned.
        twentyFirstFactoryZero = E_2.A(new TwentyFirstFactory(this, 0));
        twentyFirstFactoryOne = E_2.A(new TwentyFirstFactory(this, 1));
        twentyFirstFactoryTwo = E_2.A(new TwentyFirstFactory(this, 2));
        twentyFirstFactoryThree = E_2.A(new TwentyFirstFactory(this, 3));
        twentyFirstFactoryFour = E_2.A(new TwentyFirstFactory(this, 4));
        twentyFirstFactoryFive = E_2.A(new TwentyFirstFactory(this, 5));
        twentyFirstFactorySix = E_2.A(new TwentyFirstFactory(this, 6));
        twentyFirstFactorySeven = E_2.A(new TwentyFirstFactory(this, 7));
        // This is the last statement of the constructor. Once it completes and the constructor
        // returns, every final field holds its value, and the Java memory model's final-field
        // visibility guarantee covers threads that obtain the registry after this point.
        twentyFirstFactoryEight = E_2.A(new TwentyFirstFactory(this, 8));
    }
}
