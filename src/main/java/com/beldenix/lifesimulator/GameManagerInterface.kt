package com.beldenix.lifesimulator

/** The game as the screens see it; GameManager is the one implementation. */
interface GameManagerInterface
